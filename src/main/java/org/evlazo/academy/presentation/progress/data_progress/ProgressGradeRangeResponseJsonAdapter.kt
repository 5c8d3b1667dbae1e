/*
 * Converts between a JSON object carrying a capitalised Pass key and ProgressGradeRangeResponse.
 * fromJson reads the number through a primitive double adapter, ignores other keys, and throws if
 * Pass is absent or null. toJson writes the threshold back under the same key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressGradeRangeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProgressGradeRangeResponse>() {

    /**
     * Matching is case-sensitive: in {"pass":0.5} the key is skipped as unknown, and parsing then
     * fails because Pass is missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Pass")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "passGradeThreshold")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(48) {
        // The capacity of 48 is 21 characters of prefix plus 26 for the class name plus 1 for the
        // parenthesis.
        append("GeneratedJsonAdapter(").append("ProgressGradeRangeResponse").append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): ProgressGradeRangeResponse {
        var passGradeThreshold: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If Pass appears more than once, the last value read wins.
                0 -> passGradeThreshold = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("passGradeThreshold", "Pass", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgressGradeRangeResponse(
                passGradeThreshold = passGradeThreshold ?: throw Util.missingProperty("passGradeThreshold",
                        "Pass", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressGradeRangeResponse?) {
        if (value == null) {
            // No JSON null is written for a null value; callers wrap this adapter with nullSafe()
            // for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Pass")
        doubleAdapter.toJson(writer, value.passGradeThreshold)
        writer.endObject()
    }
}
