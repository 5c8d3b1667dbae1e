/*
 * Converts between JSON objects and DiscussionResponseDto with Moshi, mapping snake_case keys such
 * as comment_count onto the Kotlin properties. fromJson reads keys in any order into local
 * variables and records in a bit mask which of the five defaulted properties were present. It then
 * builds the object through the primary constructor, or through Kotlin's default-argument
 * constructor (found by reflection and cached in constructorRef) when some of them were absent.
 * toJson writes the same ten keys back in a fixed order.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscussionResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscussionResponseDto>() {
    /**
     * selectName returns the index of the matched name, so the when branches in fromJson depend on
     * this exact order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author",
            "author_role", "author_profile_image_url", "body", "comment_count", "vote_count",
            "user_voted", "created_at", "updated_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "authorPicture")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "responseCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "userVoted")

    @Volatile
    private var constructorRef: Constructor<DiscussionResponseDto>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DiscussionResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscussionResponseDto {
        // Starts with all 32 bits set; each defaulted property clears the bit at its parameter
        // position when its key is read, so a bit still set means "use the declared default".
        var processed = -1
        // These starting values are only placeholders; when a key is absent its bit stays set and
        // the default-argument constructor substitutes the declared default instead.
        var userVoted: Boolean = false
        var id: String? = null
        var author: String? = null
        var authorRole: String? = null
        var authorPicture: String? = null
        var body: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var responseCount: Int = 0
        var voteCount: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property throws at once, naming both the Kotlin
                // property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "author", "author", reader)
                2 -> {
                    authorRole = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorRole",
                            "author_role", reader)
                    // Clears bit 2, the third constructor parameter, so authorRole is passed as
                    // read instead of defaulted.
                    processed = processed and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit JSON null still clears bit 3, so a present null overrides
                    // whatever default authorPicture declares.
                    authorPicture = nullableStringAdapter.fromJson(reader)
                    processed = processed and 0xfffffff7.toInt()
                }
                4 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "body", "body", reader)
                5 -> {
                    responseCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "responseCount", "comment_count", reader)
                    processed = processed and 0xffffffdf.toInt()
                }
                6 -> {
                    voteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteCount",
                            "vote_count", reader)
                    processed = processed and 0xffffffbf.toInt()
                }
                7 -> {
                    userVoted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVoted",
                            "user_voted", reader)
                    processed = processed and 0xffffff7f.toInt()
                }
                8 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "created_at", reader)
                9 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedAt", "updated_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (processed == 0xffffff13.toInt()) {
            // Required keys without defaults still throw missingProperty here; the authorRole cast
            // holds because bit 2 is clear only after its branch stored a non-null string.
            return DiscussionResponseDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                author = author ?: throw Util.missingProperty("author", "author", reader),
                authorRole = authorRole as String,
                authorPicture = authorPicture,
                body = body ?: throw Util.missingProperty("body", "body", reader),
                responseCount = responseCount,
                voteCount = voteCount,
                userVoted = userVoted,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
            )
        } else {
            // Lists the ten property types in constructor order, then the Int mask and the marker,
            // which together select Kotlin's synthetic default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DiscussionResponseDto> =
                this.constructorRef ?: DiscussionResponseDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes the mask so each still-set bit makes that parameter take its default; null
            // fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                author ?: throw Util.missingProperty("author", "author", reader),
                authorRole,
                authorPicture,
                body ?: throw Util.missingProperty("body", "body", reader),
                responseCount,
                voteCount,
                userVoted,
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                processed,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key, with authorPicture going through the nullable
     * adapter so a null value is handed to the writer as null.
     */
    override fun toJson(writer: JsonWriter, value: DiscussionResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("author_role")
        stringAdapter.toJson(writer, value.authorRole)
        writer.name("author_profile_image_url")
        nullableStringAdapter.toJson(writer, value.authorPicture)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("comment_count")
        intAdapter.toJson(writer, value.responseCount)
        writer.name("vote_count")
        intAdapter.toJson(writer, value.voteCount)
        writer.name("user_voted")
        booleanAdapter.toJson(writer, value.userVoted)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
