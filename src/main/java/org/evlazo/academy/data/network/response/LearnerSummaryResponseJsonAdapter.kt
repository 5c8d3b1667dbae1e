/*
 * Reads and writes LearnerSummaryResponse as a JSON object with three integer keys, sharing one
 * Int adapter among them. fromJson walks the object's names and matches each against the option
 * table by index. It collects the values into nullable locals and builds the response only after
 * the closing brace. A JSON null throws as soon as it is read, while a missing key throws only
 * once the whole object has been consumed. toJson writes the three keys in a fixed order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LearnerSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LearnerSummaryResponse>() {
    /**
     * The positions here are the indexes that selectName returns: 0, 1 and 2 pick the three
     * branches in fromJson. Reordering this list would swap which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time_spent_hours",
        "total_contributions", "completed_assessments")

    /**
     * The single Int adapter serves all three fields, because they share the same primitive type
     * and carry no qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "timeSpentHours")

    /**
     * The capacity of 44 is the exact length of the result: 21 characters of prefix, 22 of class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("LearnerSummaryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): LearnerSummaryResponse {
        var timeSpentHours: Int? = null
        var totalContributions: Int? = null
        var completedAssessments: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name yields -1. If a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> timeSpentHours = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeSpentHours", "time_spent_hours",
                            reader)

                1 -> totalContributions = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalContributions", "total_contributions",
                            reader)

                2 -> completedAssessments = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("completedAssessments", "completed_assessments",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LearnerSummaryResponse(
                timeSpentHours = timeSpentHours ?: throw
                Util.missingProperty("timeSpentHours", "time_spent_hours", reader),
                totalContributions = totalContributions ?: throw
                Util.missingProperty("totalContributions", "total_contributions", reader),
                completedAssessments = completedAssessments ?: throw
                Util.missingProperty("completedAssessments", "completed_assessments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LearnerSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_spent_hours")
        intAdapter.toJson(writer, value_.timeSpentHours)
        writer.name("total_contributions")
        intAdapter.toJson(writer, value_.totalContributions)
        writer.name("completed_assessments")
        intAdapter.toJson(writer, value_.completedAssessments)
        writer.endObject()
    }
}
