/*
 * Converts ProgressSubsectionResponse objects to and from JSON objects with snake_case keys, using
 * Moshi's streaming reader and writer. The adapters for each field type are fetched once from the
 * Moshi instance at construction and reused on every call. The problem_scores array goes through a
 * list adapter, which delegates each element to whatever adapter Moshi holds for
 * ProgressSubsectionScoreResponse. Reading matches keys by their index in a fixed option table, so
 * that table and the when branches must stay in step. Writing emits the properties in the same key
 * order.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
@OptIn(ExperimentalStdlibApi::class)
public class ProgressSubsectionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressSubsectionResponse>() {
    /**
     * The position of each key is the index selectName returns, from display_name at 0 to
     * problem_scores at 7, so reordering this list means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name",
        "assignment_type", "block_key", "has_graded_assignment", "learner_has_access",
        "num_points_earned", "num_points_possible", "problem_scores")

    /**
     * One String adapter serves both display_name and block_key; the null checks after each read
     * are what make these two keys required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "assignmentType")

    /**
     * Shared by has_graded_assignment and learner_has_access, both of which are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasGradedAssignment")

    /**
     * javaObjectType asks for the boxed Double, so null can be held; num_points_earned and
     * num_points_possible both use this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "numPointsEarned")

    /**
     * The parameterized List type lets Moshi resolve the element adapter for the score objects
     * inside problem_scores.
     */
    private val listOfProgressSubsectionScoreResponseAdapter:
            JsonAdapter<List<ProgressSubsectionScoreResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProgressSubsectionScoreResponse::class.java), emptySet(), "scores")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ProgressSubsectionResponse").append(')')
    }

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): ProgressSubsectionResponse {
        var displayName: String? = null
        var assignmentType: String? = null
        var blockKey: String? = null
        var hasGradedAssignment: Boolean? = null
        var learnerHasAccess: Boolean? = null
        var numPointsEarned: Double? = null
        var numPointsPossible: Double? = null
        var scores: List<ProgressSubsectionScoreResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "display_name", reader)
                    }
                }
                // Optional, so an absent key and a JSON null both leave assignmentType null.
                1 -> assignmentType = nullableStringAdapter.fromJson(reader)
                2 -> {
                    blockKey = stringAdapter.fromJson(reader)
                    if (blockKey == null) {
                        throw Util.unexpectedNull("blockKey", "block_key", reader)
                    }
                }
                3 -> {
                    hasGradedAssignment = booleanAdapter.fromJson(reader)
                    if (hasGradedAssignment == null) {
                        throw Util.unexpectedNull("hasGradedAssignment", "has_graded_assignment", reader)
                    }
                }
                4 -> {
                    learnerHasAccess = booleanAdapter.fromJson(reader)
                    if (learnerHasAccess == null) {
                        throw Util.unexpectedNull("learnerHasAccess", "learner_has_access", reader)
                    }
                }
                // Point totals are optional; an absent key and a JSON null both end up null.
                5 -> numPointsEarned = nullableDoubleAdapter.fromJson(reader)
                6 -> numPointsPossible = nullableDoubleAdapter.fromJson(reader)
                7 -> {
                    scores = listOfProgressSubsectionScoreResponseAdapter.fromJson(reader)
                    if (scores == null) {
                        throw Util.unexpectedNull("scores", "problem_scores", reader)
                    }
                }
                -1 -> {
                    // An unknown key yields -1; both its name and its value must be consumed, or
                    // the next hasNext/selectName would start in the middle of that entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, so missingProperty reports
        // only keys absent from the whole object.
        reader.endObject()
        return ProgressSubsectionResponse(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
                reader),
            assignmentType = assignmentType,
            blockKey = blockKey ?: throw Util.missingProperty("blockKey", "block_key", reader),
            hasGradedAssignment = hasGradedAssignment ?: throw
            Util.missingProperty("hasGradedAssignment", "has_graded_assignment", reader),
            learnerHasAccess = learnerHasAccess ?: throw
            Util.missingProperty("learnerHasAccess", "learner_has_access", reader),
            numPointsEarned = numPointsEarned,
            numPointsPossible = numPointsPossible,
            scores = scores ?: throw Util.missingProperty("scores", "problem_scores", reader)
        )
    }

    /**
     * Refuses a null top-level value, then writes all eight keys in option-table order, passing
     * the optional properties through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ProgressSubsectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("assignment_type")
        nullableStringAdapter.toJson(writer, value_.assignmentType)
        writer.name("block_key")
        stringAdapter.toJson(writer, value_.blockKey)
        writer.name("has_graded_assignment")
        booleanAdapter.toJson(writer, value_.hasGradedAssignment)
        writer.name("learner_has_access")
        booleanAdapter.toJson(writer, value_.learnerHasAccess)
        writer.name("num_points_earned")
        nullableDoubleAdapter.toJson(writer, value_.numPointsEarned)
        writer.name("num_points_possible")
        nullableDoubleAdapter.toJson(writer, value_.numPointsPossible)
        writer.name("problem_scores")
        listOfProgressSubsectionScoreResponseAdapter.toJson(writer, value_.scores)
        writer.endObject()
    }
}
