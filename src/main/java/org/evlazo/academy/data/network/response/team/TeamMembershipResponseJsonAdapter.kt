/*
 * Converts between a JSON object and TeamMembershipResponse using Moshi's streaming API. fromJson
 * matches keys by index against options and skips unknown names. It requires last_activity_at and
 * username to be present and non-null. profile_image_url may be null or absent, and both cases
 * yield null. toJson writes the three keys in the order they are read.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamMembershipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamMembershipResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("last_activity_at", "profile_image_url", "username")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "lastActivityAt")

    /**
     * This separate nullable adapter reads the profile URL without the unexpectedNull check that
     * guards the string fields, so a JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "profileImageUrl")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TeamMembershipResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamMembershipResponse {
        var lastActivityAt: String? = null
        // Nothing checks this field after the loop, so a missing key and an explicit null both
        // leave profileImageUrl as null.
        var profileImageUrl: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for last_activity_at throws at once, even though the field is
                // optional in the domain mapping only for the profile URL.
                0 -> lastActivityAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastActivityAt",
                    "last_activity_at", reader)
                1 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                    "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only lastActivityAt and username are required here; for example, an object holding just
        // those two keys produces a response whose profileImageUrl is null.
        return TeamMembershipResponse(
            lastActivityAt = lastActivityAt ?: throw Util.missingProperty("lastActivityAt",
                "last_activity_at", reader),
            profileImageUrl = profileImageUrl,
            username = username ?: throw Util.missingProperty("username", "username", reader)
        )
    }

    /**
     * A null response is rejected with NullPointerException; only a non-null response reaches the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value_: TeamMembershipResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_activity_at")
        stringAdapter.toJson(writer, value_.lastActivityAt)
        writer.name("profile_image_url")
        // A null profile URL is passed through the nullable adapter rather than being dropped
        // here.
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
