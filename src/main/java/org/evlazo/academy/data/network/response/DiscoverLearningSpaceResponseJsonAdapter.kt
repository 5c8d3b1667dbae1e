/*
 * Reads and writes DiscoverLearningSpaceResponse as a JSON object with the keys name,
 * org_short_name and logo. fromJson walks the object once and matches each key by its index in
 * options. If a key repeats, the last value wins, and unknown keys are skipped. It then builds the
 * response, failing if logo is missing or null. toJson always writes all three keys, null names
 * included.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoverLearningSpaceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DiscoverLearningSpaceResponse>() {

    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "org_short_name",
            "logo")

    /**
     * Shared by name and org_short_name; it passes JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "logo")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("DiscoverLearningSpaceResponse").append(')') }

    override fun fromJson(reader: JsonReader): DiscoverLearningSpaceResponse {
        var name: String? = null
        var orgShortName: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> orgShortName = nullableStringAdapter.fromJson(reader)
                // A JSON null for logo fails here at once, naming the key, rather than waiting for
                // the missing check below.
                2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                        "logo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Logo still being null here means the key never appeared, which throws a missing-property
        // error; the names may stay null.
        return DiscoverLearningSpaceResponse(
                name = name,
                orgShortName = orgShortName,
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverLearningSpaceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("org_short_name")
        nullableStringAdapter.toJson(writer, value_.orgShortName)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
