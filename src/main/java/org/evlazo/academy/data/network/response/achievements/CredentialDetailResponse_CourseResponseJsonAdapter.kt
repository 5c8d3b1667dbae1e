/*
 * Reads and writes a course JSON object with five required keys, mapping snake_case JSON names to
 * the model's properties. The constructor gets three delegate adapters from Moshi once. fromJson
 * then walks the object's keys, matches each against options by index and hands the value to the
 * right delegate. It builds the model only after endObject, once every key has been checked for
 * presence. toJson writes the same five names in a fixed order, and the nested content type and
 * credential objects go through whatever adapters Moshi returns for those types.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialDetailResponse_CourseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDetailResponse.CourseResponse>() {
  /**
   * The order of names here sets the indices matched in fromJson's when, so reordering or
   * inserting a name means renumbering the cases too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_type", "credential",
      "display_name", "key", "org")

  private val contentTypeResponseAdapter:
      JsonAdapter<CredentialDetailResponse.CourseResponse.ContentTypeResponse> =
      moshi.adapter(CredentialDetailResponse.CourseResponse.ContentTypeResponse::class.java,
      emptySet(), "contentType")

  private val credentialResponseAdapter:
      JsonAdapter<CredentialDetailResponse.CourseResponse.CredentialResponse> =
      moshi.adapter(CredentialDetailResponse.CourseResponse.CredentialResponse::class.java,
      emptySet(), "credential")

  /**
   * This one String adapter serves display_name, key and org alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun toString(): String =
      buildString(61) {
          append("GeneratedJsonAdapter(").append("CredentialDetailResponse.CourseResponse")
          append(')')
      }

  override fun fromJson(reader: JsonReader): CredentialDetailResponse.CourseResponse {
    var contentType: CredentialDetailResponse.CourseResponse.ContentTypeResponse? = null
    var credential: CredentialDetailResponse.CourseResponse.CredentialResponse? = null
    var displayName: String? = null
    var key: String? = null
    var org: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but yields null fails at once with unexpectedNull, while an absent
        // key is caught only after the loop by missingProperty. A repeated key simply overwrites
        // the earlier value.
        0 -> contentType = contentTypeResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentType", "content_type", reader)
        1 -> credential = credentialResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credential", "credential", reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "display_name", reader)
        3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        4 -> org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave its value to be read
          // where the next name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are checked in argument order, so an object missing both key and org reports key
    // first.
    return CredentialDetailResponse.CourseResponse(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
            reader),
        credential = credential ?: throw Util.missingProperty("credential", "credential", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        org = org ?: throw Util.missingProperty("org", "org", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialDetailResponse.CourseResponse?) {
    // A null model throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    contentTypeResponseAdapter.toJson(writer, value_.contentType)
    writer.name("credential")
    credentialResponseAdapter.toJson(writer, value_.credential)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("org")
    stringAdapter.toJson(writer, value_.org)
    writer.endObject()
  }
}
