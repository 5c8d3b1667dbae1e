/*
 * Converts between the outer JSON object holding a data key and ProgressDueDateResponse. The
 * nested object goes to an adapter looked up from Moshi at construction. Parsing skips other keys
 * and throws if data is absent or null. Writing emits only the data key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressDueDateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressDueDateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val progressDueDateDataResponseAdapter: JsonAdapter<ProgressDueDateDataResponse> =
            moshi.adapter<ProgressDueDateDataResponse>(ProgressDueDateDataResponse::class.java,
            emptySet(), "data")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(45) {
        // The capacity of 45 is 21 characters of prefix plus 23 for the class name plus 1 for the
        // parenthesis.
        append("GeneratedJsonAdapter(").append("ProgressDueDateResponse").append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): ProgressDueDateResponse {
        var data_: ProgressDueDateDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The whole nested object is parsed inside this call, so an error in any block
                // surfaces from here.
                0 -> data_ = progressDueDateDataResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"meta":1} skips meta, ends the object with data_ still null, and
        // missingProperty throws.
        return ProgressDueDateResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressDueDateResponse?) {
        if (value == null) {
            // A null value is refused rather than written; wrapping with nullSafe() lets null be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        progressDueDateDataResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
