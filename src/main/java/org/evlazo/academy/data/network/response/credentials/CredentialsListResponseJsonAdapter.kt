/*
 * Converts JSON objects with course_key_string and display_name to and from
 * CredentialsListResponse. fromJson reads both keys through one shared String adapter, ignores any
 * other key, and fails if either is null or absent. toJson writes the two keys back in the same
 * order.
 */
package org.evlazo.academy.data.network.response.credentials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CredentialsListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialsListResponse>() {

  /**
   * Indices 0 and 1 are what selectName returns for these names and match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course_key_string",
      "display_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseKeyString")

  /**
   * 45 is the result's length: 21 for the prefix, 23 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CredentialsListResponse").append(')') }

  override fun fromJson(reader: JsonReader): CredentialsListResponse {
    var courseKeyString: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here with unexpectedNull; an absent key is caught only after the loop.
        0 -> courseKeyString = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("courseKeyString", "course_key_string", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"course_key_string":"c","extra":1} skips extra and then throws missingProperty
    // for displayName.
    return CredentialsListResponse(
        courseKeyString = courseKeyString ?: throw
        Util.missingProperty("courseKeyString", "course_key_string", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CredentialsListResponse?) {
    // A null value is refused; callers writing nullable values need the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_key_string")
    stringAdapter.toJson(writer, value.courseKeyString)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }
}
