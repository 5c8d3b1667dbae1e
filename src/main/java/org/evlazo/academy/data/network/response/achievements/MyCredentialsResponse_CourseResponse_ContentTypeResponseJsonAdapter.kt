/*
 * Converts the innermost content-type object, holding name and slug strings, which the course
 * adapter calls for its content_type key. Both keys are required and must be non-null, and any
 * other key is skipped.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCredentialsResponse_CourseResponse_ContentTypeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyCredentialsResponse.CourseResponse.ContentTypeResponse>() {
  /**
   * Index 0 is name and 1 is slug, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(").append("MyCredentialsResponse.CourseResponse.ContentTypeResponse").append(')')
  }

  /**
   * Example: {"name":"A","slug":"a","extra":1} sets both fields, skips extra and returns;
   * {"name":"A"} reads fine but throws missingProperty for slug after the object closes.
   */
  override fun fromJson(reader: JsonReader): MyCredentialsResponse.CourseResponse.ContentTypeResponse {
    var name: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyCredentialsResponse.CourseResponse.ContentTypeResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
    )
  }

  /**
   * Passing null throws, so callers must use nullSafe to write a missing content type.
   */
  override fun toJson(writer: JsonWriter,
      value: MyCredentialsResponse.CourseResponse.ContentTypeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.endObject()
  }
}
