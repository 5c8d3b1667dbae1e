/*
 * Reads and writes TeamEditResponse as a flat JSON object with eight fixed keys. fromJson walks
 * the object key by key, matches each name against one shared Options table, and stores each value
 * in a nullable local. Only after the object is closed does it build the response, failing on any
 * key that never appeared. toJson writes the same eight keys in the same order, so a written value
 * reads back into an equal object.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Hand-written Moshi adapter for [TeamEditResponse], mirroring the generated one.
 */
class TeamEditResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamEditResponse>() {

    /**
     * The position of each name here is the index selectName returns, which is the branch number
     * in fromJson; reordering this list without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "description",
            "discussion_topic_id", "id", "language", "last_activity_at", "member_count", "name",
            "topic_id"
        )

    /**
     * One String adapter serves all seven string properties; the last argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * kotlin.Int::class.java is the primitive int class, so this resolves Moshi's built-in int
     * adapter for memberCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "memberCount")

    override fun toString(): String = "GeneratedJsonAdapter(TeamEditResponse)"

    /**
     * A null local means the key has not been seen yet. A key present with JSON null fails at once
     * through unexpectedNull, while an absent key fails later through missingProperty. If a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): TeamEditResponse {
        reader.beginObject()
        var description: String? = null
        var discussionTopicId: kotlin.String? = null
        var id: kotlin.String? = null
        var language: kotlin.String? = null
        var lastActivityAt: kotlin.String? = null
        var memberCount: kotlin.Int? = null
        var name: kotlin.String? = null
        var topicId: kotlin.String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)

                1 -> discussionTopicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discussionTopicId", "discussion_topic_id", reader)

                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)

                4 -> lastActivityAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastActivityAt", "last_activity_at", reader)

                5 -> memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount", "member_count", reader)

                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                7 -> topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topic_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName consumes the unknown key and skipValue its
                    // value, including a nested object or array; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so for input {"id":"7"} the error names description, the
        // first property still null.
        return TeamEditResponse(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            discussionTopicId = discussionTopicId ?: throw Util.missingProperty("discussionTopicId", "discussion_topic_id", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            lastActivityAt = lastActivityAt ?: throw Util.missingProperty("lastActivityAt", "last_activity_at", reader),
            memberCount = memberCount ?: throw Util.missingProperty("memberCount", "member_count", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader)
        )
    }

    /**
     * Every property is non-null, so all eight keys are always written and none is left out.
     */
    override fun toJson(writer: JsonWriter, value_: TeamEditResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("discussion_topic_id")
        stringAdapter.toJson(writer, value_.discussionTopicId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("last_activity_at")
        stringAdapter.toJson(writer, value_.lastActivityAt)
        writer.name("member_count")
        intAdapter.toJson(writer, value_.memberCount)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topicId)
        writer.endObject()
    }
}
