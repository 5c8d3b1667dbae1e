/*
 * Reads and writes PrerequisiteCourseResponse as a JSON object keyed course_id and display_name.
 * fromJson matches each key against the options table by index and fills nullable locals. It
 * builds the response only after the object is closed. toJson writes both fields in a fixed order
 * through one shared String adapter.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrerequisiteCourseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrerequisiteCourseResponse>() {
    /**
     * The index order here sets the when branches in fromJson: 0 is course_id and 1 is
     * display_name, so reordering one without the other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("course_id", "display_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courseId")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter("); append("PrerequisiteCourseResponse"); append(')') }

    override fun fromJson(reader: JsonReader): PrerequisiteCourseResponse {
        var courseId: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a key that never appears is caught
                // only after the loop.
                0 -> courseId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "course_id", reader)

                1 -> displayName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrerequisiteCourseResponse(
            courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrerequisiteCourseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course_id")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
