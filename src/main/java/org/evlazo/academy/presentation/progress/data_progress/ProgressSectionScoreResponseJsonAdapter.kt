/*
 * Converts ProgressSectionScoreResponse to and from JSON with Moshi, one field at a time. The
 * constructor gets one delegate adapter per field type from the Moshi instance. fromJson matches
 * each key by index against a fixed option table, collects the values in nullable locals, then
 * builds the object, and fails when a required field is null or absent. toJson writes the four
 * keys in a fixed order. Both directions share only the option table and the delegates.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ProgressSectionScoreResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressSectionScoreResponse>() {
    /**
     * Key order sets the indices selectName returns: 0 display_name, 1 num_points_earned, 2
     * num_points_possible, 3 subsections; reordering it would misroute the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name",
        "num_points_earned", "num_points_possible", "subsections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    /**
     * One adapter serves both point fields; the boxed Double type lets a JSON null come back as
     * null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "numPointsEarned")

    /**
     * Built from a parameterized List type so each element is read through Moshi's adapter for
     * ProgressSubsectionResponse.
     */
    private val listOfProgressSubsectionResponseAdapter:
            JsonAdapter<List<ProgressSubsectionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProgressSubsectionResponse::class.java), emptySet(), "subsections")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ProgressSectionScoreResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ProgressSectionScoreResponse {
        // Locals start as null, so a displayName or subsections still null after the loop means
        // that key never appeared.
        var displayName: String? = null
        var numPointsEarned: Double? = null
        var numPointsPossible: Double? = null
        var subsections: List<ProgressSubsectionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A display_name that is present but null fails here with unexpectedNull, which is
                // a different error from the missingProperty raised later for an absent key.
                0 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> numPointsEarned = nullableDoubleAdapter.fromJson(reader)
                2 -> numPointsPossible = nullableDoubleAdapter.fromJson(reader)
                3 -> subsections = listOfProgressSubsectionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subsections", "subsections", reader)
                -1 -> {
                    // selectName returns -1 for names not in options; skipping both name and value
                    // lets unknown keys be ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing point fields stay null; a repeated key keeps its last value because each branch
        // overwrites the local.
        return ProgressSectionScoreResponse(
            displayName = displayName ?: throw Util.missingProperty("displayName",
                "display_name", reader),
            numPointsEarned = numPointsEarned,
            numPointsPossible = numPointsPossible,
            subsections = subsections ?: throw Util.missingProperty("subsections", "subsections",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressSectionScoreResponse?) {
        // A null object is rejected; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("num_points_earned")
        nullableDoubleAdapter.toJson(writer, value_.numPointsEarned)
        writer.name("num_points_possible")
        nullableDoubleAdapter.toJson(writer, value_.numPointsPossible)
        writer.name("subsections")
        listOfProgressSubsectionResponseAdapter.toJson(writer, value_.subsections)
        writer.endObject()
    }
}
