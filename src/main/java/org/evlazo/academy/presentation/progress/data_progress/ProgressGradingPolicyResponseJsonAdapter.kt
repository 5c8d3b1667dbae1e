/*
 * Converts ProgressGradingPolicyResponse to and from JSON with Moshi, handing each of the three
 * fields to an adapter obtained from the Moshi instance at construction. Reading walks the object
 * key by key and matches names against a prebuilt option table. Each value goes into a nullable
 * local, and unknown keys are skipped. The object is built only after the closing brace, so a
 * missing key is reported once the whole object has been consumed. Writing emits the three keys in
 * a fixed order and requires a non-null value.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProgressGradingPolicyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressGradingPolicyResponse>() {
    /**
     * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering or inserting names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignment_policies",
            "grade_range", "total_weighted_grade")

    /**
     * The list adapter is resolved for the parameterized type
     * List<ProgressAssignmentPolicyResponse>, so decoding each element is left to whatever adapter
     * Moshi has for that element type.
     */
    private val listOfProgressAssignmentPolicyResponseAdapter: JsonAdapter<List<ProgressAssignmentPolicyResponse>> = moshi.adapter<List<ProgressAssignmentPolicyResponse>>(Types.newParameterizedType(List::class.java, ProgressAssignmentPolicyResponse::class.java), emptySet(), "assignmentPolicies")
    private val progressGradeRangeResponseAdapter: JsonAdapter<ProgressGradeRangeResponse> = moshi.adapter<ProgressGradeRangeResponse>(ProgressGradeRangeResponse::class.java, emptySet(), "gradeRange")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "totalWeightedGrade")

    override fun toString(): String = "GeneratedJsonAdapter(ProgressGradingPolicyResponse)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProgressGradingPolicyResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignment_policies")
        listOfProgressAssignmentPolicyResponseAdapter.toJson(writer, value.assignmentPolicies)
        writer.name("grade_range")
        progressGradeRangeResponseAdapter.toJson(writer, value.gradeRange)
        writer.name("total_weighted_grade")
        doubleAdapter.toJson(writer, value.totalWeightedGrade)
        writer.endObject()
    }


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProgressGradingPolicyResponse {
        var assignmentPolicies: List<ProgressAssignmentPolicyResponse>? = null
        var gradeRange: ProgressGradeRangeResponse? = null
        var totalWeightedGrade: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, because each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    assignmentPolicies = listOfProgressAssignmentPolicyResponseAdapter.fromJson(reader)
                    if (assignmentPolicies == null) {
                        throw Util.unexpectedNull("assignmentPolicies", "assignment_policies",
                                reader)
                    }
                }
                1 -> {
                    gradeRange = progressGradeRangeResponseAdapter.fromJson(reader)
                    if (gradeRange == null) {
                        throw Util.unexpectedNull("gradeRange", "grade_range", reader)
                    }
                }
                2 -> {
                    totalWeightedGrade = doubleAdapter.fromJson(reader)
                    if (totalWeightedGrade == null) {
                        throw Util.unexpectedNull("totalWeightedGrade", "total_weighted_grade",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kotlin evaluates these arguments in order, so when several keys are absent the error
        // names the first one here; for example, {"total_weighted_grade": 0.8} fails on
        // assignmentPolicies.
        return ProgressGradingPolicyResponse(
                assignmentPolicies = assignmentPolicies ?:
                throw Util.missingProperty("assignmentPolicies", "assignment_policies", reader),
                gradeRange = gradeRange ?:
                throw Util.missingProperty("gradeRange", "grade_range", reader),
                totalWeightedGrade = totalWeightedGrade ?:
                throw Util.missingProperty("totalWeightedGrade", "total_weighted_grade", reader)
        )
    }

}
