/*
 * Converts between a JSON object with a single blocks key and ProgressDueDateDataResponse. The
 * list adapter is resolved once from Moshi at construction and reads every element. This adapter
 * only manages the surrounding object and enforces that blocks is present and non-null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressDueDateDataResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProgressDueDateDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("blocks")

    /**
     * Types.newParameterizedType builds List<ProgressDueDateBlockResponse> at runtime, because a
     * plain class literal would lose the element type to erasure.
     */
    private val listOfProgressDueDateBlockResponseAdapter: JsonAdapter<List<ProgressDueDateBlockResponse>> =
            moshi.adapter<List<ProgressDueDateBlockResponse>>(Types.newParameterizedType(List::class.java,
            ProgressDueDateBlockResponse::class.java), emptySet(), "blocks")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(49) {
        // The capacity of 49 is 21 characters of prefix plus 27 for the class name plus 1 for the
        // parenthesis.
        append("GeneratedJsonAdapter(").append("ProgressDueDateDataResponse").append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): ProgressDueDateDataResponse {
        var blocks: List<ProgressDueDateBlockResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and is accepted; only a JSON null is
                // rejected here.
                0 -> blocks = listOfProgressDueDateBlockResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("blocks", "blocks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing blocks key, for example the empty object {}, throws only after the object has
        // been consumed.
        return ProgressDueDateDataResponse(
                blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressDueDateDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocks")
        listOfProgressDueDateBlockResponseAdapter.toJson(writer, value.blocks)
        writer.endObject()
    }
}
