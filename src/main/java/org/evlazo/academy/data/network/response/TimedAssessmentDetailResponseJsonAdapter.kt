/*
 * Converts TimedAssessmentDetailResponse to and from JSON with the keys "duration", "ends_at" and
 * "state". fromJson walks the object once and sends each recognised key to an Int, nullable String
 * or non-null String adapter. It holds the values in locals until endObject, then builds the
 * response, throwing if a required key never appeared. toJson writes the three keys back in that
 * fixed order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimedAssessmentDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimedAssessmentDetailResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("duration", "ends_at", "state")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endsAt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(TimedAssessmentDetailResponse)"

    override fun fromJson(reader: JsonReader): TimedAssessmentDetailResponse {
        // A null here means the key has not been seen yet. If a key repeats, the later value wins,
        // because each branch simply reassigns.
        var duration: Int? = null
        var endsAt: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                }

                1 -> {
                    // ends_at may be absent or JSON null, and either way endsAt stays null.
                    // Duration and state, in contrast, reject null.
                    endsAt = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()
        // A missing duration or state throws a missing-property error that names that key.
        return TimedAssessmentDetailResponse(
            duration = duration
                ?: throw Util.missingProperty("duration", "duration", reader),
            endsAt = endsAt,
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimedAssessmentDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("ends_at")
        nullableStringAdapter.toJson(writer, value_.endsAt)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
