/*
 * Converts an issuer logo JSON object that needs a numeric id, width and height and a logo string.
 * fromJson reads keys in any order into nullable locals and rejects a null value as soon as it is
 * read. After the object ends, it throws for any of the four keys that never appeared. toJson
 * writes the four keys in the fixed order id, logo, width, height.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialDetailResponse_CourseResponse_CredentialResponse_IssuerLogoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse>()
    {
  /**
   * The when below relies on this order: 0 is id, 1 is logo, 2 is width and 3 is height.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logo", "width", "height")

  /**
   * This one Int adapter is reused for id, width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  override fun toString(): String =
      buildString(99) {
          append("GeneratedJsonAdapter(").append("CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse")
          append(')')
      }

  override fun fromJson(reader: JsonReader):
      CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse {
    var id: Int? = null
    var logo: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id":1,"logo":"l","width":2} gets through the loop, then the return throws
        // missingProperty naming height, because height stayed null.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned at the next key, so unknown
          // fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so the first missing key among id, logo, width and height is
    // the one reported.
    return CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_:
      CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse?) {
    // Null input throws, so this adapter never writes JSON null for a logo.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
