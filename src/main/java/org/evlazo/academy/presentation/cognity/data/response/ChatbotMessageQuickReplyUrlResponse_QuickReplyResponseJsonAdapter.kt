/*
 * Converts between JSON objects and ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse values
 * using Moshi. fromJson walks the object's keys in any order, matches each against options by
 * index, and stores the value in a local nullable variable. Only after the object closes does it
 * build the response, throwing if a required key was absent or held null. toJson writes all four
 * keys in a fixed order, and only content_id may carry a null.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatbotMessageQuickReplyUrlResponse_QuickReplyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse>() {
  /**
   * The index of each name here is the branch number in fromJson's when (content_type is 0 and
   * content_id is 3), so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content_type", "url", "title",
      "content_id")

  /**
   * Shared by the three required fields; a JSON null that it reads is rejected in fromJson rather
   * than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentType")

  /**
   * Only content_id goes through this adapter, so it alone may be null or absent without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contentId")

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse {
    var contentType: String? = null
    var url: String? = null
    var title: String? = null
    var contentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options, so extra keys reach the skip
      // branch instead of failing.
      when (reader.selectName(options)) {
        // An explicit null for a required key throws right here, naming both the Kotlin property
        // and the JSON key.
        0 -> contentType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentType", "content_type", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // An absent key and a JSON null both leave contentId null, and a repeated key overwrites
        // the earlier value.
        3 -> contentId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after the object ends, so {"url":"a","title":"b"} passes the
    // loop and then fails on contentType.
    reader.endObject()
    return ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse(
        contentType = contentType ?: throw Util.missingProperty("contentType", "content_type",
            reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        contentId = contentId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse?) {
    // Null values are refused outright; callers that need null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content_id")
    nullableStringAdapter.toJson(writer, value_.contentId)
    writer.endObject()
  }
}
