/*
 * Reads and writes a single score object with the two required numeric keys earned and possible,
 * using one Double adapter taken from Moshi for both. Parsing matches keys by index, skips unknown
 * keys, raises unexpectedNull when either key holds JSON null, and raises missingProperty once the
 * object ends without one of them. Serializing refuses a null score and writes earned, then
 * possible.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
@OptIn(ExperimentalStdlibApi::class)
public class ProgressSubsectionScoreResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressSubsectionScoreResponse>() {
    /**
     * Index 0 is earned and index 1 is possible, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("earned", "possible")

    /**
     * This asks for Double::class.java, not the boxed javaObjectType that the optional subsection
     * points use.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "pointsEarned")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ProgressSubsectionScoreResponse").append(')')
    }

    /**
     * Example: {"earned":3,"possible":5,"max":9} gives pointsEarned 3.0 and pointsPossible 5.0,
     * with max skipped, while {"earned":3} fails with missingProperty for possible.
     */
    override fun fromJson(reader: JsonReader): ProgressSubsectionScoreResponse {
        var pointsEarned: Double? = null
        var pointsPossible: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pointsEarned = doubleAdapter.fromJson(reader)
                    if (pointsEarned == null) {
                        throw Util.unexpectedNull("pointsEarned", "earned", reader)
                    }
                }
                1 -> {
                    pointsPossible = doubleAdapter.fromJson(reader)
                    if (pointsPossible == null) {
                        throw Util.unexpectedNull("pointsPossible", "possible", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgressSubsectionScoreResponse(
            pointsEarned = pointsEarned ?: throw Util.missingProperty("pointsEarned",
                "earned", reader),
            pointsPossible = pointsPossible ?: throw Util.missingProperty("pointsPossible",
                "possible", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressSubsectionScoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("earned")
        doubleAdapter.toJson(writer, value_.pointsEarned)
        writer.name("possible")
        doubleAdapter.toJson(writer, value_.pointsPossible)
        writer.endObject()
    }
}
