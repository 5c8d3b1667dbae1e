/*
 * Converts CourseResponseBody to and from a JSON object keyed course_id, post_id and body.
 * fromJson reads keys in any order into nullable locals and builds the object only after the
 * closing brace. It throws if any of the three is null or absent. toJson writes the three keys in
 * a fixed order, and one shared String adapter handles every value.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CourseResponseBody>() {
  /**
   * Index positions must match the when branches in fromJson: 0 is course_id, 1 post_id, 2 body.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course_id", "post_id", "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CourseResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): CourseResponseBody {
    reader.beginObject()
    var courseId: String? = null
    var postId: String? = null
    var body: String? = null
    while (reader.hasNext()) {
      // selectName gives -1 for any key outside options, so a key such as "title" is dropped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "course_id", reader)

        1 -> postId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
            "post_id", reader)

        2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps the last value read, while a key never seen leaves its local null and
    // ends in missingProperty.
    return CourseResponseBody(
        courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
        postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CourseResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_id")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("post_id")
    stringAdapter.toJson(writer, value_.postId)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
