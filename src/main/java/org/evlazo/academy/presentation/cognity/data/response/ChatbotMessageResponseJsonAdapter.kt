/*
 * Reads and writes ChatbotMessageResponse as a JSON object with one required "text" key. fromJson
 * skips any other keys, keeps the last "text" value it sees, and builds the response only after
 * the object ends. toJson writes exactly that one key.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatbotMessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatbotMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChatbotMessageResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatbotMessageResponse {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "text" of null throws at once, while a repeated "text" key simply replaces the earlier
        // value.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If no "text" key appeared, as in {} or {"foo":1}, missingProperty is thrown here.
    reader.endObject()
    return ChatbotMessageResponse(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * A null value is refused; wrap the adapter with nullSafe() to write one.
   */
  override fun toJson(writer: JsonWriter, value_: ChatbotMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
