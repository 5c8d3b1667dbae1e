/*
 * Reads and writes CredentialGenerationResponse as a JSON object with six keys, using Moshi's
 * streaming API. The nested content_type and user objects are handed to adapters for their own
 * types, and the string fields use either a plain or a null-accepting String adapter. fromJson
 * gathers each value into a local and builds the response only after the object ends, so a missing
 * required key is found only at that point. toJson writes all six keys in a fixed order.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialGenerationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CredentialGenerationResponse>() {
    /**
     * This order fixes the indexes selectName returns: 0 is content_type, 1 user, 2 created, 3
     * download_url, 4 share_url and 5 uuid, matching the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content_type", "user", "created",
        "download_url", "share_url", "uuid"
    )

    private val contentTypeResponseAdapter: JsonAdapter<CredentialGenerationResponse.ContentTypeResponse> =
        moshi.adapter(
            CredentialGenerationResponse.ContentTypeResponse::class.java, emptySet(),
            "contentType"
        )

    private val userResponseAdapter: JsonAdapter<CredentialGenerationResponse.UserResponse> =
        moshi.adapter(
            CredentialGenerationResponse.UserResponse::class.java, emptySet(),
            "user"
        )

    /**
     * Shared by created and uuid; for both, fromJson turns a null result into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "created"
    )

    /**
     * This is the same String lookup as stringAdapter, but its type allows null, so download_url
     * and share_url accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "downloadUrl"
    )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("CredentialGenerationResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialGenerationResponse {
        var contentType: CredentialGenerationResponse.ContentTypeResponse? = null
        var user: CredentialGenerationResponse.UserResponse? = null
        var created: String? = null
        var downloadUrl: String? = null
        var shareUrl: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value. For keys 3 and 4
            // a JSON null is stored as it is, while a null for any other key throws
            // unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> contentType = contentTypeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentType", "content_type", reader
                    )

                1 -> user = userResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader
                )

                2 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created", "created", reader
                )

                3 -> downloadUrl = nullableStringAdapter.fromJson(reader)

                4 -> shareUrl = nullableStringAdapter.fromJson(reader)

                5 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uuid", "uuid", reader
                )
            }
        }
        reader.endObject()
        return CredentialGenerationResponse(
            contentType = contentType ?: throw Util.missingProperty(
                "contentType", "content_type", reader
            ),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            downloadUrl = downloadUrl,
            shareUrl = shareUrl,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialGenerationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_type")
        contentTypeResponseAdapter.toJson(writer, value_.contentType)
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.user)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("download_url")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
