/*
 * Reads and writes the outermost carousel object, which has a single key, attachment. Everything
 * beneath that key is parsed by the AttachmentResponse adapter that Moshi supplies when this
 * adapter is built. Reading accepts extra keys but rejects an attachment that is missing or null.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse

class ChatbotMessageCourseCarouselResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatbotMessageCourseCarouselResponse>() {
    /**
     * selectName returns 0 when the next key is attachment and -1 for any other key.
     */
    private val options: Options = Options.of("attachment")

    private val attachmentResponseAdapter: JsonAdapter<AttachmentResponse> =
            moshi.adapter(AttachmentResponse::class.java, emptySet(), "attachment")

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("ChatbotMessageCourseCarouselResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ChatbotMessageCourseCarouselResponse {
        var attachment: AttachmentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that appears twice lets
                // the later value overwrite the earlier one.
                0 -> attachment = attachmentResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("attachment", "attachment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so an unknown key never disturbs the rest of the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence check runs only after endObject, so a missing attachment is reported once
        // the whole object has been consumed.
        return ChatbotMessageCourseCarouselResponse(
            attachment = attachment ?: throw Util.missingProperty("attachment", "attachment",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatbotMessageCourseCarouselResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachment")
        attachmentResponseAdapter.toJson(writer, value_.attachment)
        writer.endObject()
    }
}
