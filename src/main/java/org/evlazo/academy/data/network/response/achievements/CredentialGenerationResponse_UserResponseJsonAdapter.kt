/*
 * Converts a user JSON object to and from CredentialGenerationResponse.UserResponse using Moshi.
 * The JSON uses first_name and last_name, while the Kotlin properties are firstname and lastname.
 * The companion keeps both spellings, so errors name both the property and the JSON key. All four
 * fields are required non-null strings, read through one shared String adapter.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialGenerationResponse_UserResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<CredentialGenerationResponse.UserResponse>() {
	/**
	 * The branch numbers in fromJson follow this order: username is 0, email 1, first_name 2 and
	 * last_name 3.
	 */
	private val options = JsonReader.Options.of(STRING_1, STRING_2, STRING_3, STRING_4)
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), STRING_1)
	
	override fun fromJson(reader: JsonReader): CredentialGenerationResponse.UserResponse {
		var username: String? = null
		var email: String? = null
		var firstname: String? = null
		var lastname: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_1, STRING_1, reader)
				1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_2, STRING_2, reader)
				// unexpectedNull receives the property name "firstname" and the JSON key
				// "first_name", so a null here is reported under both.
				2 -> firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_5, STRING_3, reader)
				3 -> lastname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_6, STRING_4, reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// An unmatched key is still unread after selectName; skipping the name and
					// then the value keeps the reader aligned on the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The checks run in argument order, so for {"username":"a","email":"b"} the error reports
		// firstname/first_name rather than lastname.
		return CredentialGenerationResponse.UserResponse(username = username ?: throw Util.missingProperty(STRING_1, STRING_1, reader), email = email ?: throw Util.missingProperty(STRING_2, STRING_2, reader), firstname = firstname ?: throw Util.missingProperty(STRING_5, STRING_3, reader), lastname = lastname ?: throw Util.missingProperty(STRING_6, STRING_4, reader))
	}
	
	override fun toJson(writer: JsonWriter, value_: CredentialGenerationResponse.UserResponse?) {
		if (value_ == null) {
			throw NullPointerException(STRING_7)
		}
		writer.beginObject()
		writer.name(STRING_1)
		stringAdapter.toJson(writer, value_.username)
		writer.name(STRING_2)
		stringAdapter.toJson(writer, value_.email)
		// Writing the snake_case keys lets fromJson read toJson output back.
		writer.name(STRING_3)
		stringAdapter.toJson(writer, value_.firstname)
		writer.name(STRING_4)
		stringAdapter.toJson(writer, value_.lastname)
		writer.endObject()
	}
	
	override fun toString(): String = StringBuilder(STRING_8).append('(').append(STRING_9).append(')').toString()

	companion object {
		private const val STRING_1 = "username"
		private const val STRING_2 = "email"
		private const val STRING_3 = "first_name"
		private const val STRING_4 = "last_name"
		private const val STRING_5 = "firstname"
		private const val STRING_6 = "lastname"
		private const val STRING_7 = "value_ was null! Wrap in .nullSafe() to write nullable values."
		private const val STRING_8 = "GeneratedJsonAdapter"
		private const val STRING_9 = "CredentialGenerationResponse.UserResponse"
	}
}
