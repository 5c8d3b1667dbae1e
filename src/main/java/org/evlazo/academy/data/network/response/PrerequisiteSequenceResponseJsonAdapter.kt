/*
 * Converts PrerequisiteSequenceResponse to and from a JSON object with four string keys. fromJson
 * walks the object once and routes each known key, by its index in options, into a nullable local.
 * It requires all four after endObject. toJson emits the same four keys in options order, and one
 * String adapter serves every field.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrerequisiteSequenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrerequisiteSequenceResponse>() {
    /**
     * Positions 0 to 3 here are the case numbers in fromJson's when, so changing this order
     * without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block_id", "display_name", "min_score", "min_completion")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blockId")

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter("); append("PrerequisiteSequenceResponse"); append(')') }

    override fun fromJson(reader: JsonReader): PrerequisiteSequenceResponse {
        var blockId: String? = null
        var displayName: String? = null
        var minScore: String? = null
        var minCompletion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> blockId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockId", "block_id", reader)

                1 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                // The score stays as text; a JSON null here fails immediately, naming both the
                // property and the key, rather than falling back to a default.
                2 -> minScore = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minScore", "min_score", reader)

                3 -> minCompletion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("minCompletion", "min_completion", reader)

                -1 -> {
                    // Both calls are needed for an unrecognised entry: together they move the
                    // reader past its name and its value to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, an object without
        // min_completion throws a missing-property error here instead of producing a partial
        // response.
        return PrerequisiteSequenceResponse(
            blockId = blockId ?: throw Util.missingProperty("blockId", "block_id", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            minScore = minScore ?: throw Util.missingProperty("minScore", "min_score", reader),
            minCompletion = minCompletion ?: throw Util.missingProperty("minCompletion", "min_completion", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrerequisiteSequenceResponse?) {
        // A null value is rejected here; to write null, callers wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_id")
        stringAdapter.toJson(writer, value_.blockId)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("min_score")
        stringAdapter.toJson(writer, value_.minScore)
        writer.name("min_completion")
        stringAdapter.toJson(writer, value_.minCompletion)
        writer.endObject()
    }
}
