/*
 * Converts between CredentialDetailResponse.UserResponse and a JSON object with the keys username,
 * email, first_name and last_name, using Moshi's streaming reader and writer. fromJson stores each
 * field in a local and builds the object only after the whole JSON object is read, while toJson
 * writes the four fields back under the same keys. All four are required non-null strings in both
 * directions.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialDetailResponse_UserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CredentialDetailResponse.UserResponse>() {
    /**
     * The order here fixes the indexes that selectName returns in fromJson: 0 is username, 1
     * email, 2 first_name and 3 last_name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "email", "first_name", "last_name")

    /**
     * One String adapter serves all four fields; the "username" argument is only the property name
     * Moshi uses when it looks the adapter up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "username"
    )

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("CredentialDetailResponse.UserResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialDetailResponse.UserResponse {
        var username: String? = null
        var email: String? = null
        var firstname: String? = null
        var lastname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options, whose name and value are skipped, so unknown keys are
            // ignored. A repeated key overwrites the earlier value, and a JSON null for any key
            // throws.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username", "username", reader
                )

                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email", reader
                )

                2 -> firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstname", "first_name", reader
                )

                3 -> lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastname", "last_name", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, after endObject, naming
        // both the Kotlin property and the JSON key.
        return CredentialDetailResponse.UserResponse(
            username = username ?: throw Util.missingProperty(
                "username", "username", reader
            ),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstname = firstname ?: throw Util.missingProperty(
                "firstname", "first_name", reader
            ),
            lastname = lastname ?: throw Util.missingProperty(
                "lastname", "last_name", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialDetailResponse.UserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastname)
        writer.endObject()
    }
}
