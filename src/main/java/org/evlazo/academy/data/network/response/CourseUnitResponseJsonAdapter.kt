/*
 * Reads and writes CourseUnitResponse as a JSON object with Moshi, using the same steps as the
 * structure unit adapter. Names are matched by index against the options table and decoded with
 * the adapter for their type. The required fields are checked after the object closes. Here
 * completion and type are also required, so only path may be null or absent.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseUnitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CourseUnitResponse>()
{
  /**
   * Index order here drives the when in fromJson: "complete" is 0 and "type" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("complete", "id", "path",
      "title", "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "complete")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  override fun toString(): String = "GeneratedJsonAdapter(CourseUnitResponse)"

  override fun fromJson(reader: JsonReader): CourseUnitResponse {
    reader.beginObject()
    var complete: Boolean? = null
    var id: String? = null
    var path: String? = null
    var title: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          complete = booleanAdapter.fromJson(reader)
          // A null complete value stops decoding with an error instead of being stored, because
          // the model's complete is non-null.
          if (complete == null) {
            throw Util.unexpectedNull("complete", "complete", reader)
          }
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        2 -> {
          path = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the four required fields must have appeared; for example, an object that lacks
    // "type" fails here even if all the others are present.
    if (complete == null) {
      throw Util.missingProperty("complete", "complete", reader)
    }
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    return CourseUnitResponse(
        complete = complete,
        id = id,
        path = path,
        title = title,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: CourseUnitResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in options order, and path goes through the nullable adapter.
    writer.beginObject()
    writer.name("complete")
    booleanAdapter.toJson(writer, value.complete)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
