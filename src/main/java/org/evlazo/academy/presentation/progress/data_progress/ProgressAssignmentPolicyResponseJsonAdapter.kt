/*
 * Converts ProgressAssignmentPolicyResponse to and from a JSON object with Moshi. fromJson maps
 * each recognised name by index into a nullable local and skips unknown names. After closing the
 * object it builds the response, throwing if any of the seven keys was absent. An explicit null
 * for any key fails at once while reading. Three adapters, for Int, Double and String, are
 * resolved once at construction and shared by both directions and by properties of the same type.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantExplicitType", "PrivatePropertyName"
)
internal class ProgressAssignmentPolicyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressAssignmentPolicyResponse>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order: 0 is num_droppable and 6 is weighted_grade.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num_droppable", "num_total",
            "short_label", "type", "weight", "average_grade", "weighted_grade")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "numDroppable")

    /**
     * Shared by num_total, weight, average_grade and weighted_grade; the name given is only the
     * first of them.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "numTotal")

    /**
     * Shared by short_label and type; callers reject a null read through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "shortLabel")

    /**
     * Capacity 54 is the exact built length: 21 characters, then 32 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ProgressAssignmentPolicyResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ProgressAssignmentPolicyResponse {
        // Boxed nullable locals let null stand for a key not yet seen, even for the Int and Double
        // properties.
        var numDroppable: Int? = null
        var numTotal: Double? = null
        var shortLabel: String? = null
        var type: String? = null
        var weight: Double? = null
        var averageGrade: Double? = null
        var weightedGrade: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numDroppable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numDroppable", "num_droppable", reader)
                }
                1 -> {
                    // num_total is read as a Double, so a whole-number value such as 10 in the
                    // JSON becomes 10.0.
                    numTotal = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numTotal", "num_total",
                            reader)
                }
                2 -> {
                    shortLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortLabel", "short_label",
                            reader)
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                4 -> {
                    weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                }
                5 -> {
                    averageGrade = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageGrade",
                            "average_grade", reader)
                }
                6 -> {
                    weightedGrade = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weightedGrade",
                            "weighted_grade", reader)
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order. For {"num_droppable":1} with no other keys, the whole
        // object is consumed and then the check fails on num_total, the first absent key.
        return ProgressAssignmentPolicyResponse(
            numDroppable = numDroppable ?: throw Util.missingProperty("numDroppable", "num_droppable", reader),
            numTotal = numTotal ?: throw Util.missingProperty("numTotal", "num_total", reader),
            shortLabel = shortLabel ?: throw Util.missingProperty("shortLabel", "short_label", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            averageGrade = averageGrade ?: throw Util.missingProperty("averageGrade", "average_grade", reader),
            weightedGrade = weightedGrade ?: throw Util.missingProperty("weightedGrade", "weighted_grade", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProgressAssignmentPolicyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, whatever order they had when
        // read.
        writer.name("num_droppable")
        intAdapter.toJson(writer, value.numDroppable)
        writer.name("num_total")
        doubleAdapter.toJson(writer, value.numTotal)
        writer.name("short_label")
        stringAdapter.toJson(writer, value.shortLabel)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("average_grade")
        doubleAdapter.toJson(writer, value.averageGrade)
        writer.name("weighted_grade")
        doubleAdapter.toJson(writer, value.weightedGrade)
        writer.endObject()
    }
}
