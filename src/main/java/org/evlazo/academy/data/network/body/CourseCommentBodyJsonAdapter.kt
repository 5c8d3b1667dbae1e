/*
 * Reads and writes CourseCommentBody as a JSON object, sharing one String adapter from the given
 * Moshi across all three fields. Reading collects each known key into a nullable local and skips
 * unknown keys. The value is built only after the object closes, so keys may arrive in any order.
 * Writing emits the keys in a fixed order.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseCommentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CourseCommentBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("course_id", "response_id",
      "body")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "courseId")

  override fun fromJson(reader: JsonReader): CourseCommentBody {
    var courseId: String? = null
    var responseId: String? = null
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed there; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          courseId = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here with unexpectedNull, while a key that never
          // appears is reported later as a missing property.
          if (courseId == null) {
            throw Util.unexpectedNull("courseId", "course_id", reader)
          }
        }
        1 -> {
          responseId = stringAdapter.fromJson(reader)
          if (responseId == null) {
            throw Util.unexpectedNull("responseId", "response_id", reader)
          }
        }
        2 -> {
          body = stringAdapter.fromJson(reader)
          if (body == null) {
            throw Util.unexpectedNull("body", "body", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty, checked in field order, so {"body":"x"} fails on
    // course_id first.
    return CourseCommentBody(
        courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
        responseId = responseId ?: throw Util.missingProperty("responseId", "response_id",
            reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CourseCommentBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_id")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("response_id")
    stringAdapter.toJson(writer, value.responseId)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(39)
      .append("GeneratedJsonAdapter(").append("CourseCommentBody").append(')')
      .toString()
}
