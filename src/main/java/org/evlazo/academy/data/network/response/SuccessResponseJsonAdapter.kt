/*
 * Reads and writes SuccessResponse as a JSON object that holds a single Boolean "success". The
 * Boolean value itself is handled by an adapter obtained from Moshi. fromJson skips every other
 * key, and toJson throws on a null value instead of writing JSON null.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(SuccessResponse)"

    override fun fromJson(reader: JsonReader): SuccessResponse {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unrecognised key without consuming it, so both
                    // the name and its value must be skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                }
            }
        }
        reader.endObject()
        // An absent "success" key fails here with a missing-property error. An explicit JSON null
        // fails earlier, inside the loop.
        return SuccessResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
