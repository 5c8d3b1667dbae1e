/*
 * Converts between ChatbotMessageQuickReplyResponse and a JSON object with "quick_replies" and
 * "text" keys, in both directions. fromJson scans the object's names once and matches each against
 * a prebuilt options table. It hands the list to a Moshi adapter for QuickReplyResponse and the
 * string to a String adapter, and builds the result only after the object closes, so absent keys
 * can be reported. toJson writes both keys in a fixed order and rejects a null value.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ChatbotMessageQuickReplyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotMessageQuickReplyResponse>() {
  /**
   * selectName returns positions in this table, so the when branches below (0 for quick_replies, 1
   * for text) depend on this order, and reordering it means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quick_replies", "text")

  private val listOfQuickReplyResponseAdapter:
      JsonAdapter<List<ChatbotMessageQuickReplyResponse.QuickReplyResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChatbotMessageQuickReplyResponse.QuickReplyResponse::class.java), emptySet(),
      "quickReplies")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChatbotMessageQuickReplyResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatbotMessageQuickReplyResponse {
    var quickReplies: List<ChatbotMessageQuickReplyResponse.QuickReplyResponse>? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An unknown key yields -1.
      when (reader.selectName(options)) {
        0 -> quickReplies = listOfQuickReplyResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quickReplies", "quick_replies", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value must both be skipped so that the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here, while an explicit JSON null has already thrown
    // unexpectedNull in the loop, so the two errors tell the cases apart.
    return ChatbotMessageQuickReplyResponse(
        quickReplies = quickReplies ?: throw Util.missingProperty("quickReplies", "quick_replies",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: ChatbotMessageQuickReplyResponse?) {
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
