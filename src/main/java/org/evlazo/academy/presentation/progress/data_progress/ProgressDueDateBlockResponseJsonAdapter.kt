/*
 * Converts between a JSON object and ProgressDueDateBlockResponse using Moshi. fromJson walks the
 * object's keys once and matches each against options. It hands each value to one of four type
 * adapters fetched from the Moshi instance at construction, then builds the response after the
 * object is closed. toJson writes the same eight keys back in a fixed order. complete,
 * display_name, id and type are required and non-null, while description, due, weight and
 * prerequisite may be absent or null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressDueDateBlockResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressDueDateBlockResponse>() {

    /**
     * selectName returns the index of a key in this list, so this order must match the numbered
     * branches in fromJson; matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "complete",
            "display_name", "due", "id", "type", "weight", "prerequisite")

    /**
     * One adapter is shared by description, due and prerequisite; the last argument only names a
     * property for Moshi's lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "description")

    /**
     * Requested for the primitive boolean type, so a JSON null for complete is rejected rather
     * than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "complete")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "displayName")

    /**
     * javaObjectType asks for the boxed Double adapter, which accepts JSON null, so weight may be
     * null unlike complete.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "weight")

    @ExperimentalStdlibApi
    override fun toString(): String = buildString(50) {
        // The capacity of 50 is exactly 21 characters for the prefix plus 28 for the class name
        // plus 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("ProgressDueDateBlockResponse").append(')')
    }

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): ProgressDueDateBlockResponse {
        var description: String? = null
        var complete: Boolean? = null
        var displayName: String? = null
        var due: String? = null
        var id: String? = null
        var type: String? = null
        var weight: Double? = null
        var prerequisite: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                // Required fields reject an explicit JSON null at once; a key that never appears
                // is caught only after the loop. A repeated key overwrites the earlier value.
                1 -> complete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete",
                        "complete", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "display_name", reader)
                3 -> due = nullableStringAdapter.fromJson(reader)
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> weight = nullableDoubleAdapter.fromJson(reader)
                7 -> prerequisite = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // keys not in options are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"complete":true,"display_name":"Quiz","id":"b1"} has no type, so the object is
        // fully consumed and then missingProperty throws for type; absent optional fields stay
        // null.
        return ProgressDueDateBlockResponse(
                description = description,
                complete = complete ?: throw Util.missingProperty("complete", "complete", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                due = due,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                weight = weight,
                prerequisite = prerequisite
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressDueDateBlockResponse?) {
        if (value == null) {
            // A null value is refused here rather than written as JSON null; wrapping the adapter
            // with nullSafe() handles that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // Null optional values are passed on too; whether they appear as explicit nulls or are
        // dropped follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("due")
        nullableStringAdapter.toJson(writer, value.due)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value.weight)
        writer.name("prerequisite")
        nullableStringAdapter.toJson(writer, value.prerequisite)
        writer.endObject()
    }
}
