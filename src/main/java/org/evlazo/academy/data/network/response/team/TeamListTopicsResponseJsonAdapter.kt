/*
 * Converts between a JSON object and TeamListTopicsResponse using Moshi's streaming reader and
 * writer. fromJson reads the object's keys in one pass, matches each against the options table by
 * index, and hands the value to a shared string, int or boolean adapter. Each value is kept in a
 * nullable local until the closing brace, and then all six are required. toJson writes the same
 * six snake_case keys in a fixed order, so its output can be read back by fromJson.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamListTopicsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamListTopicsResponse>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on that order; reordering names here without changing the branches would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id",
        "max_team_size", "name", "team_count", "is_restricted")

    /**
     * This one string adapter is reused for description, id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * This one int adapter is reused for both max_team_size and team_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "maxTeamSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isRestricted")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TeamListTopicsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamListTopicsResponse {
        // The locals start as null so that, after the loop, null means the key never appeared; a
        // key that is present with a JSON null value throws unexpectedNull right away instead.
        var description: String? = null
        var id: String? = null
        var maxTeamSize: Int? = null
        var name: String? = null
        var teamCount: Int? = null
        var isRestricted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "team_count" selects index 4, and any name not in options gives
            // -1; if a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> maxTeamSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTeamSize",
                    "max_team_size", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                4 -> teamCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCount",
                    "team_count", reader)
                5 -> isRestricted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRestricted",
                        "is_restricted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name so the reader lands on the next
                    // key; otherwise the unread value would be taken as a name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader has left the object even
        // when a required key turns out to be missing.
        reader.endObject()
        // Every property is required; for example, an object holding every key except
        // is_restricted fails here with missingProperty for isRestricted.
        return TeamListTopicsResponse(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            maxTeamSize = maxTeamSize ?: throw Util.missingProperty("maxTeamSize", "max_team_size", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            teamCount = teamCount ?: throw Util.missingProperty("teamCount", "team_count", reader),
            isRestricted = isRestricted ?: throw Util.missingProperty("isRestricted",
                "is_restricted", reader)
        )
    }

    /**
     * A null value is rejected here rather than being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TeamListTopicsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("max_team_size")
        intAdapter.toJson(writer, value_.maxTeamSize)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("team_count")
        intAdapter.toJson(writer, value_.teamCount)
        writer.name("is_restricted")
        booleanAdapter.toJson(writer, value_.isRestricted)
        writer.endObject()
    }
}
