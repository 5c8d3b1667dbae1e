/*
 * Converts a carousel element's default action between JSON and DefaultActionResponse. The action
 * is an object with two required string keys, type and url. fromJson matches each key against a
 * two-entry option table, decodes both values through a single String adapter, and skips unknown
 * keys. It throws if either key is missing or null. toJson writes type then url.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse.DefaultActionResponse

@Suppress(
    "DEPRECATION", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "RedundantSemicolon", "LocalVariableName", "ArrayInDataClass"
)
public class ChatbotMessageCourseCarouselResponse_AttachmentResponse_PayloadResponse_ElementResponse_DefaultActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultActionResponse>() {
    /**
     * Index 0 is "type" and 1 is "url"; fromJson's branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")
    /**
     * The same String adapter decodes both fields despite the "type" label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String = buildString(131) {
            append("GeneratedJsonAdapter(").append("ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse.DefaultActionResponse").append(')')
        }

  /**
   * For example, {"url":"u","type":"web_url","extra":true} matches 1, then 0, then -1, and returns
   * DefaultActionResponse(type = "web_url", url = "u").
   */
  public override fun fromJson(reader: JsonReader): DefaultActionResponse {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    inner@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value has to be skipped too, so that the next key lines up.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only here, after endObject, because either key may come last.
    return DefaultActionResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * The value must not be null; passing null throws immediately.
   */
  public override fun toJson(writer: JsonWriter, value: DefaultActionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
