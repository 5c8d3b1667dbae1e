/*
 * Reads and writes the course object nested in a credentials response, whose four keys
 * content_type, display_name, org and key are all required. The content_type object is delegated
 * to its own adapter, while the three string fields share one String adapter. A JSON null for any
 * key raises unexpectedNull during the loop, and a key still unset once the object closes raises
 * missingProperty, so an incomplete course never reaches the constructor.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCredentialsResponse_CourseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyCredentialsResponse.CourseResponse>() {
  /**
   * Indices 0 to 3 follow this order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_type", "display_name",
      "org", "key")

  private val contentTypeResponseAdapter:
      JsonAdapter<MyCredentialsResponse.CourseResponse.ContentTypeResponse> =
      moshi.adapter(MyCredentialsResponse.CourseResponse.ContentTypeResponse::class.java,
      emptySet(), "contentType")

  /**
   * Shared by display_name, org and key despite the "displayName" label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("MyCredentialsResponse.CourseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MyCredentialsResponse.CourseResponse {
    var contentType: MyCredentialsResponse.CourseResponse.ContentTypeResponse? = null
    var displayName: String? = null
    var org: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentType = contentTypeResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentType", "content_type", reader)
        1 -> displayName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "display_name", reader)
        2 -> org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)
        3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so an extra
          // key leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a course object with content_type, display_name and key but no org reaches this
    // point with org null and throws missingProperty naming org.
    return MyCredentialsResponse.CourseResponse(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
            reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        org = org ?: throw Util.missingProperty("org", "org", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  /**
   * Emits the keys in the order content_type, display_name, org, key; passing null throws rather
   * than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MyCredentialsResponse.CourseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    contentTypeResponseAdapter.toJson(writer, value.contentType)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("org")
    stringAdapter.toJson(writer, value.org)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
