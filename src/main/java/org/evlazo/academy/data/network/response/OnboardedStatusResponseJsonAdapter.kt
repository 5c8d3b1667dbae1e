/*
 * Reads and writes OnboardedStatusResponse as a JSON object holding only the new_user boolean.
 * fromJson skips every other key, keeps the last value if new_user repeats, and throws if it is
 * null or absent. toJson writes that one key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardedStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardedStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("new_user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "shouldUserOnboard")

    /**
     * 45 is the exact result length: 21 prefix characters, 23 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("OnboardedStatusResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OnboardedStatusResponse {
        var shouldUserOnboard: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than being treated as false.
                0 -> shouldUserOnboard = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shouldUserOnboard", "new_user", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent new_user is only detected here, after the whole object has been consumed.
        return OnboardedStatusResponse(
                shouldUserOnboard = shouldUserOnboard ?: throw
                Util.missingProperty("shouldUserOnboard", "new_user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardedStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_user")
        booleanAdapter.toJson(writer, value_.shouldUserOnboard)
        writer.endObject()
    }
}
