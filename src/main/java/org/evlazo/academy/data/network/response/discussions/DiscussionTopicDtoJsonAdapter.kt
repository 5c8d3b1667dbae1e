/*
 * Converts between JSON objects and DiscussionTopicDto with Moshi. fromJson collects the five keys
 * in any order into nullable locals, skipping unknown ones, and builds the DTO only after the
 * object closes. toJson writes the same five keys back in a fixed order. Every property is
 * required, so no bit mask or reflective constructor is involved.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscussionTopicDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscussionTopicDto>() {
    /**
     * selectName returns the index of the matched name, and the when branches in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body",
            "response_count", "last_activity_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "responseCount")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DiscussionTopicDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscussionTopicDto {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        // Int? rather than a starting 0 so an absent response_count can be told apart from a real
        // zero and reported.
        var responseCount: Int? = null
        var lastActivityAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values; a JSON null for any known key throws
            // immediately instead of being treated as absent.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                3 -> responseCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responseCount", "response_count", reader)
                4 -> lastActivityAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastActivityAt", "last_activity_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is reported here through missingProperty with both names; an
        // object holding only id and title fails on body, the first absent argument in this order.
        return DiscussionTopicDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            responseCount = responseCount ?: throw Util.missingProperty("responseCount",
                    "response_count", reader),
            lastActivityAt = lastActivityAt ?: throw Util.missingProperty("lastActivityAt",
                    "last_activity_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscussionTopicDto?) {
        // A null DTO is rejected; wrapping this adapter with nullSafe is the way to accept one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("response_count")
        intAdapter.toJson(writer, value.responseCount)
        writer.name("last_activity_at")
        stringAdapter.toJson(writer, value.lastActivityAt)
        writer.endObject()
    }
}
