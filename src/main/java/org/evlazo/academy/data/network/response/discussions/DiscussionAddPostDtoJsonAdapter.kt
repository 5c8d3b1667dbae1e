/*
 * Converts DiscussionAddPostDto to and from JSON with Moshi. Reading matches each key against a
 * fixed options table, passes values to shared String and Int adapters, and keeps them in nullable
 * locals until the object ends. Only then is the DTO built. Writing emits all six keys in a fixed
 * order. A JSON null for a known key, or a key that never appears, throws rather than producing a
 * partial object.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscussionAddPostDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscussionAddPostDto>() {

    /**
     * The order here must match the when branches in fromJson. selectName returns the position, so
     * "response_count" gives 3, and it returns -1 for any name not listed.
     */
    private val options = JsonReader.Options.of(
        "body",
        "created_at",
        "id",
        "response_count",
        "title",
        "updated_at"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "responseCount")

    override fun toString(): String =
        "GeneratedJsonAdapter(DiscussionAddPostDto)"

    override fun fromJson(reader: JsonReader): DiscussionAddPostDto {
        reader.beginObject()
        // Null here means the key has not been seen yet. The check comes after the loop, so keys
        // may arrive in any order.
        var body: String? = null
        var createdAt: String? = null
        var id: String? = null
        var responseCount: Int? = null
        var title: String? = null
        var updatedAt: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key fails here as unexpectedNull, before the
                // missing-key check is reached.
                0 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> responseCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("responseCount", "response_count", reader)
                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                -1 -> {
                    // Both the name and the value are consumed, which keeps the reader positioned
                    // at the next key. Extra fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws missingProperty, which reports both the Kotlin
        // name and the JSON name.
        return DiscussionAddPostDto(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            responseCount = responseCount ?: throw Util.missingProperty(
                "responseCount",
                "response_count",
                reader
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscussionAddPostDto?) {
        // Null is rejected outright. Writing null requires wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("response_count")
        intAdapter.toJson(writer, value_.responseCount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
