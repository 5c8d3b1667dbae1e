/*
 * Converts a content type JSON object with required name and slug strings to and from its model.
 * fromJson collects both values while walking the object, skips any other key, and throws if
 * either value was absent or null. toJson writes both keys back in the same order.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialDetailResponse_CourseResponse_ContentTypeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDetailResponse.CourseResponse.ContentTypeResponse>() {
  /**
   * Index 0 is name and 1 is slug in the when below, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String =
      buildString(81) {
          append("GeneratedJsonAdapter(").append("CredentialDetailResponse.CourseResponse.ContentTypeResponse")
          append(')')
      }

  override fun fromJson(reader: JsonReader):
      CredentialDetailResponse.CourseResponse.ContentTypeResponse {
    var name: String? = null
    var slug: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"name":"A","slug":"a","extra":1} sets name and slug and skips extra through
        // the -1 branch. {"name":"A"} gets through the loop but throws missingProperty for slug at
        // the return.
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
    return CredentialDetailResponse.CourseResponse.ContentTypeResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_:
      CredentialDetailResponse.CourseResponse.ContentTypeResponse?) {
    // Null input throws, so this adapter never writes JSON null for a content type.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
