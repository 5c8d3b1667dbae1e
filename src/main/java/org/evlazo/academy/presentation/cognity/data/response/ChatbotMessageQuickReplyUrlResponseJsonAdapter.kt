/*
 * Converts between ChatbotMessageQuickReplyUrlResponse and a JSON object with quick_replies and
 * text keys. Names are matched by index against a fixed options table, the list goes to the
 * adapter Moshi supplies for the url-based QuickReplyResponse, and the result is built only once
 * the object is closed. Both keys are required: absence throws missingProperty and explicit null
 * throws unexpectedNull, each naming the Kotlin property and the JSON key. toJson writes
 * quick_replies, then text.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChatbotMessageQuickReplyUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotMessageQuickReplyUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quick_replies", "text")

  /**
   * The parameterized type keeps the element class, which a plain List class would lose to
   * erasure, so that Moshi can choose the adapter for each element.
   */
  private val listOfQuickReplyResponseAdapter:
      JsonAdapter<List<ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse::class.java), emptySet(),
      "quickReplies")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ChatbotMessageQuickReplyUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatbotMessageQuickReplyUrlResponse {
    var quickReplies: List<ChatbotMessageQuickReplyUrlResponse.QuickReplyResponse>? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The list adapter parses the whole array and every element, so a failure inside any
        // element propagates out of this call.
        0 -> quickReplies = listOfQuickReplyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quickReplies", "quick_replies", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace here leaves the reader positioned for whatever follows this
    // object in the enclosing JSON.
    reader.endObject()
    return ChatbotMessageQuickReplyUrlResponse(
        quickReplies = quickReplies ?: throw Util.missingProperty("quickReplies", "quick_replies",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * A null value throws, so a nullable message must be written through a null-tolerating wrapper
   * of this adapter.
   */
  public override fun toJson(writer: JsonWriter, `value_`: ChatbotMessageQuickReplyUrlResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quick_replies")
    listOfQuickReplyResponseAdapter.toJson(writer, `value_`.quickReplies)
    writer.name("text")
    stringAdapter.toJson(writer, `value_`.text)
    writer.endObject()
  }
}
