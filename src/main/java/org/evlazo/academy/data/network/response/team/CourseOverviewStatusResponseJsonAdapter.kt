/*
 * Reads and writes CourseOverviewStatusResponse as a JSON object with a single key. fromJson scans
 * the keys, decodes has_overview as a boolean and builds the response once the object ends. toJson
 * writes the same key back.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CourseOverviewStatusResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CourseOverviewStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("has_overview")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasOverview")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CourseOverviewStatusResponse {
        var hasOverview: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "has_overview" and -1 for any other key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasOverview = booleanAdapter.fromJson(reader)
                    // A JSON null for this non-null Boolean fails at once, and the error names
                    // both the Kotlin property and the JSON key.
                    if (hasOverview == null) {
                        throw Util.unexpectedNull("hasOverview", "has_overview", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local stays null and missingProperty throws, so an empty
        // object {} is rejected.
        return CourseOverviewStatusResponse(hasOverview ?: throw
            Util.missingProperty("hasOverview", "has_overview", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CourseOverviewStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_overview")
        booleanAdapter.toJson(writer, value_.hasOverview)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CourseOverviewStatusResponse").append(')')
    }
}
