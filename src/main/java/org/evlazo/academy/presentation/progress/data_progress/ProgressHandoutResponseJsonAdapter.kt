/*
 * Reads and writes ProgressHandoutResponse as a JSON object with one handouts_html key, using
 * Moshi's string adapter for the value. Because the field is nullable, no key is required: a
 * missing key, an explicit null and an empty object all yield handoutsHtml == null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProgressHandoutResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressHandoutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("handouts_html")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "handoutsHtml")

    override fun toString(): String = "GeneratedJsonAdapter(ProgressHandoutResponse)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProgressHandoutResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handouts_html")
        // A null string is written as a JSON null, which the writer drops along with the key
        // unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value.handoutsHtml)
        writer.endObject()
    }


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProgressHandoutResponse {
        var handoutsHtml: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the grading-policy adapter, there is no null check here, so a JSON null
                // is stored as it is.
                0 -> handoutsHtml = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgressHandoutResponse(
                handoutsHtml = handoutsHtml
        )
    }

}
