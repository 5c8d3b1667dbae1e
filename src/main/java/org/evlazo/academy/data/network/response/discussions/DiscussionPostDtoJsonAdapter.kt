/*
 * Reads and writes DiscussionPostDto as JSON through Moshi, mapping eleven snake_case keys onto
 * the DTO's properties. fromJson walks the object once and routes each known key, by its index in
 * options, to one of four delegate adapters shared across properties of the same type. Along the
 * way it records in a bit mask which properties that have defaults were seen. If all six appeared
 * it calls the primary constructor; otherwise it looks up the Kotlin defaults constructor once,
 * caches it in constructorRef and passes the mask so that absent values take their declared
 * defaults. toJson writes every property back under the same keys in a fixed order.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscussionPostDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscussionPostDto>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or moving a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author",
            "author_role",
            "author_profile_image_url",
            "body",
            "created_at",
            "id",
            "response_count",
            "vote_count",
            "user_voted",
            "title",
            "updated_at")

    /**
     * Shared by the three author keys and lets a JSON null through, whereas fromJson turns a null
     * from stringAdapter for body, created_at, id, title or updated_at into an unexpectedNull
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "author")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "responseCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "userVoted")

    @Volatile
    private var constructorRef: Constructor<DiscussionPostDto>? = null

    /**
     * 39 is the exact length of the result: 21 characters for GeneratedJsonAdapter and its
     * parenthesis, 17 for DiscussionPostDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscussionPostDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscussionPostDto {
        var author: String? = null
        var authorRole: String? = null
        var authorPicture: String? = null
        var body: String? = null
        var createdAt: String? = null
        var id: String? = null
        // The values 0 and false are only placeholders: if the key is absent, bit 6, 7 or 8 stays
        // set and the defaults constructor replaces the value with the class's own default.
        var responseCount: Int = 0
        var voteCount: Int = 0
        var userVoted: Boolean = false
        var title: String? = null
        var updatedAt: String? = null
        // A cleared bit marks a property with a default that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, and clearing its bit
            // a second time changes nothing.
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each bit position equals the constructor parameter index, so author clears bit 0
                // (0x1) and userVoted clears bit 8 (0x100); required properties such as body never
                // touch the mask.
                0 -> {
                    author = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a null author reaches the
                    // constructor in place of any default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    authorRole = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    authorPicture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // A body that is present but null fails here at once, while an absent body is
                    // caught only after the loop by missingProperty.
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body",
                        reader)
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createdAt", "created_at", reader)
                }
                5 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                6 -> {
                    responseCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("responseCount",
                        "response_count",
                        reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
                        "vote_count",
                        reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    userVoted = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userVoted",
                        "user_voted",
                        reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title",
                        reader)
                }
                10 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at",
                        reader)
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 0, 1, 2, 6, 7 and 8 (1+2+4+64+128+256 = 455) gives
        // -456, so only a payload that carried all six defaulted keys takes this path.
        if (mask0 == -456) {
            // Every property with a default was present, so the primary constructor can be used.
            return DiscussionPostDto(
                author = author,
                authorRole = authorRole,
                authorPicture = authorPicture,
                body = body ?: throw Util.missingProperty("body", "body", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                responseCount = responseCount,
                voteCount = voteCount,
                userVoted = userVoted,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            )
        }
        // Some defaults are needed, so go through the synthetic defaults constructor.
        val localConstructor: Constructor<DiscussionPostDto> = this.constructorRef
            ?: DiscussionPostDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the reflected signature: the eleven values, then mask0 to mark
        // which ones to replace with defaults, then null for the marker slot. The required strings
        // are checked while the arguments are evaluated, so a missing title throws before
        // newInstance runs.
        return localConstructor.newInstance(
            author,
            authorRole,
            authorPicture,
            body ?: throw Util.missingProperty("body", "body", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            responseCount,
            voteCount,
            userVoted,
            title ?: throw Util.missingProperty("title", "title", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscussionPostDto?) {
        // This adapter handles only non-null values; wrapping it with nullSafe() makes Moshi deal
        // with a null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written, including the three nullable ones; whether a null author
        // comes out as null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("author_role")
        nullableStringAdapter.toJson(writer, value_.authorRole)
        writer.name("author_profile_image_url")
        nullableStringAdapter.toJson(writer, value_.authorPicture)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("response_count")
        intAdapter.toJson(writer, value_.responseCount)
        writer.name("vote_count")
        intAdapter.toJson(writer, value_.voteCount)
        writer.name("user_voted")
        booleanAdapter.toJson(writer, value_.userVoted)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
