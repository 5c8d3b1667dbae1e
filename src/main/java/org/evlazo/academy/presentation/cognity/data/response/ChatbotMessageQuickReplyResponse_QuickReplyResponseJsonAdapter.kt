/*
 * Reads and writes one quick-reply entry of ChatbotMessageQuickReplyResponse. Three keys,
 * content_type, payload and title, are required and non-null, and all three share one String
 * adapter. content_id goes through a nullable String adapter, so it may be absent or JSON null and
 * then ends up null. fromJson collects fields in locals while scanning the object, then constructs
 * the value, throwing for any required key that never appeared. toJson writes the four keys in a
 * fixed order.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatbotMessageQuickReplyResponse_QuickReplyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotMessageQuickReplyResponse.QuickReplyResponse>() {
  /**
   * Indices 0 to 3 here match the when branches in fromJson, so adding or reordering a key means
   * changing both.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("content_type", "payload", "title", "content_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentId")

  public override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("ChatbotMessageQuickReplyResponse.QuickReplyResponse").append(')')
       }

  public override fun fromJson(reader: JsonReader):
      ChatbotMessageQuickReplyResponse.QuickReplyResponse {
    var contentType: String? = null
    var payload: String? = null
    var title: String? = null
    var contentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once. For example, {"content_type": null}
        // throws unexpectedNull naming contentType and content_type, not a missing-property error.
        0 -> contentType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentType", "content_type", reader)
        1 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Nothing is checked here, so an explicit null and an absent key both leave contentId
        // null.
        3 -> contentId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before any missing-property check, so the reader is
    // already past this object when construction fails.
    reader.endObject()
    return ChatbotMessageQuickReplyResponse.QuickReplyResponse(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
            reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        contentId = contentId
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value_`: ChatbotMessageQuickReplyResponse.QuickReplyResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    stringAdapter.toJson(writer, `value_`.contentType)
    writer.name("payload")
    stringAdapter.toJson(writer, `value_`.payload)
    writer.name("title")
    stringAdapter.toJson(writer, `value_`.title)
    writer.name("content_id")
    // A null contentId is passed to the nullable adapter rather than skipped here, so the name is
    // handed to the writer even when there is no value.
    nullableStringAdapter.toJson(writer, `value_`.contentId)
    writer.endObject()
  }
}
