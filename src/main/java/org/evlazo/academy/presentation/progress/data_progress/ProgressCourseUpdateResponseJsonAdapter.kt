/*
 * Reads and writes ProgressCourseUpdateResponse as a JSON object with the keys course_name and
 * welcome_message_html and skips any other key; the name is decoded with a non-null String adapter
 * and the message with a nullable one.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ProgressCourseUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressCourseUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("course_name",
      "welcome_message_html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "welcomeMessageHtml")

  /**
   * Capacity 50 is 21 prefix characters, 28 of type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProgressCourseUpdateResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ProgressCourseUpdateResponse {
    var courseName: String? = null
    var welcomeMessageHtml: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          courseName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseName",
              "course_name", reader)
        }
        // An explicit null and an absent key both leave the message null; a repeated key keeps the
        // last value.
        1 -> welcomeMessageHtml = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only courseName can fail here, when course_name never appeared; an explicit null has already
    // failed inside the loop.
    return ProgressCourseUpdateResponse(
        courseName = courseName ?: throw Util.missingProperty("courseName", "course_name", reader),
        welcomeMessageHtml = welcomeMessageHtml
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressCourseUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_name")
    stringAdapter.toJson(writer, value_.courseName)
    writer.name("welcome_message_html")
    // A null message is written as a JSON null; whether the key is kept depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.welcomeMessageHtml)
    writer.endObject()
  }
}
