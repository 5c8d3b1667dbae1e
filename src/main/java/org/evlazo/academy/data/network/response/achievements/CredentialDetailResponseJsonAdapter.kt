/*
 * Converts a credential JSON object to and from CredentialDetailResponse with Moshi. fromJson
 * loops over the object's keys, matching them by index, and fills local variables through four
 * helper adapters: non-null strings, the nested user and course objects, and nullable strings for
 * the two URLs. After the object closes, uuid, user, course, status and created must all be
 * present, while download_url and share_url stay null when absent or null. toJson writes all seven
 * keys in a fixed order.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.data.network.response.achievements.CredentialDetailResponse.CourseResponse
import org.evlazo.academy.data.network.response.achievements.CredentialDetailResponse.UserResponse

class CredentialDetailResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CredentialDetailResponse>() {
	/**
	 * Indexes 0 to 6 follow this order exactly; the when branches in fromJson depend on it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user", "course",
	    "status", "created", "download_url", "share_url")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "uuid")

	private val userResponseAdapter: JsonAdapter<UserResponse> =
			moshi.adapter(UserResponse::class.java, emptySet(), "user")

	private val courseResponseAdapter: JsonAdapter<CourseResponse> =
			moshi.adapter(CourseResponse::class.java, emptySet(), "course")

	/**
	 * Only download_url and share_url use this adapter, so a JSON null there is accepted rather
	 * than treated as an error.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	    emptySet(), "downloadUrl")

	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(")
			append("CredentialDetailResponse")
			append(')')
		}

	override fun fromJson(reader: JsonReader): CredentialDetailResponse {
		var uuid: String? = null
		var user: UserResponse? = null
		var course: CourseResponse? = null
		var status: String? = null
		var created: String? = null
		var downloadUrl: String? = null
		var shareUrl: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Each required field throws unexpectedNull on an explicit JSON null, before the
				// rest of the object is read.
				0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
				    reader)
				1 -> user = userResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
				    "user", reader)
				2 -> course = courseResponseAdapter.fromJson(reader) ?:
				    throw Util.unexpectedNull("course", "course", reader)
				3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
				    "status", reader)
				4 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
				    "created", reader)
				// A null or absent URL both leave the variable null, so the two cases cannot be
				// told apart afterward.
				5 -> downloadUrl = nullableStringAdapter.fromJson(reader)
				6 -> shareUrl = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing-key checks run in field order; for an object holding only uuid and status, the
		// error names user.
		return CredentialDetailResponse(
			uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
			user = user ?: throw Util.missingProperty("user", "user", reader),
			course = course ?: throw Util.missingProperty("course", "course", reader),
			status = status ?: throw Util.missingProperty("status", "status", reader),
			created = created ?: throw Util.missingProperty("created", "created", reader),
			downloadUrl = downloadUrl,
			shareUrl = shareUrl
		)
	}

	/**
	 * A null CredentialDetailResponse is rejected; nullable writes need nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: CredentialDetailResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("uuid")
		stringAdapter.toJson(writer, value_.uuid)
		writer.name("user")
		userResponseAdapter.toJson(writer, value_.user)
		writer.name("course")
		courseResponseAdapter.toJson(writer, value_.course)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("created")
		stringAdapter.toJson(writer, value_.created)
		// A null URL goes through the nullable adapter, and whether the key then appears with null
		// or is dropped depends on the writer's serializeNulls setting.
		writer.name("download_url")
		nullableStringAdapter.toJson(writer, value_.downloadUrl)
		writer.name("share_url")
		nullableStringAdapter.toJson(writer, value_.shareUrl)
		writer.endObject()
	}
}
