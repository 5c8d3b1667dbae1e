/*
 * Converts a JSON object with string keys "name" and "slug" to and from
 * CredentialGenerationResponse.ContentTypeResponse using Moshi. fromJson matches each key against
 * a prepared options table and reads values through one shared String adapter. It builds the
 * object only after the whole JSON object is consumed. toJson writes both keys in a fixed order.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialGenerationResponse_ContentTypeResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<CredentialGenerationResponse.ContentTypeResponse>() {
	/**
	 * selectName returns each key's index in this list, so "name" selects branch 0 and "slug"
	 * branch 1; reordering would break fromJson.
	 */
	private val options = JsonReader.Options.of(STRING_1, STRING_2)
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), STRING_1)
	
	override fun fromJson(reader: JsonReader): CredentialGenerationResponse.ContentTypeResponse {
		var name: String? = null
		var slug: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null throws here instead of leaving the field unset; if a key repeats,
				// the last value wins.
				0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_1, STRING_1, reader)
				1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(STRING_2, STRING_2, reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// selectName leaves an unmatched name unread, so both calls are needed to step
					// past the key and its whole value.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Absence is checked only after the loop: {"name":"Pro"} parses up to here, then fails as
		// missing "slug".
		return CredentialGenerationResponse.ContentTypeResponse(name = name ?: throw Util.missingProperty(STRING_1, STRING_1, reader), slug = slug ?: throw Util.missingProperty(STRING_2, STRING_2, reader))
	}
	
	override fun toJson(writer: JsonWriter, value_: CredentialGenerationResponse.ContentTypeResponse?) {
		if (value_ == null) {
			throw NullPointerException(STRING_3)
		}
		writer.beginObject()
		writer.name(STRING_1)
		stringAdapter.toJson(writer, value_.name)
		writer.name(STRING_2)
		stringAdapter.toJson(writer, value_.slug)
		writer.endObject()
	}
	
	override fun toString(): String = StringBuilder(STRING_4).append('(').append(STRING_5).append(')').toString()

	companion object {
		private const val STRING_1 = "name"
		private const val STRING_2 = "slug"
		private const val STRING_3 = "value_ was null! Wrap in .nullSafe() to write nullable values."
		private const val STRING_4 = "GeneratedJsonAdapter"
		private const val STRING_5 = "CredentialGenerationResponse.ContentTypeResponse"
	}
}
