/*
 * Reads and writes the attachment object by matching its payload and type keys. The payload goes
 * to the PayloadResponse adapter, and type goes through the plain String adapter. Both keys are
 * required and must not be null, while any other key is skipped. Writing always emits payload
 * before type, whatever order the input had.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse

class ChatbotMessageCourseCarouselResponse_AttachmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentResponse>() {
    /**
     * selectName returns indices in this order: 0 for payload, 1 for type and -1 for any other
     * key.
     */
    private val options: Options = Options.of("payload", "type")

    private val payloadResponseAdapter: JsonAdapter<PayloadResponse> =
            moshi.adapter(PayloadResponse::class.java, emptySet(), "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String = buildString(77) {
            append("GeneratedJsonAdapter(").append("ChatbotMessageCourseCarouselResponse.AttachmentResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): AttachmentResponse {
        var payload: PayloadResponse? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"payload": null} throws here instead of being treated as an absent
                // key.
                0 -> payload = payloadResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payload", "payload", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the unknown value keeps the reader lined up on the next key, even
                    // when that value is a nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Payload is checked first, so when both keys are missing the reported error names
        // payload.
        return AttachmentResponse(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttachmentResponse?) {
        // This adapter cannot write a null attachment on its own; a caller that needs to must wrap
        // the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.beginObject()
        writer.name("payload")
        payloadResponseAdapter.toJson(writer, value_.payload)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
