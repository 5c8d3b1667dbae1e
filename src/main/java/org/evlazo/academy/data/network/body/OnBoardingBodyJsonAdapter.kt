/*
 * Reads and writes OnBoardingBody as a JSON object through Moshi's streaming API. Each name is
 * matched by its index in one options list, so that list's order must match the branches in
 * fromJson. The Int fields share one nullable adapter and the String fields share another. A key
 * that never appears leaves its field null.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnBoardingBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OnBoardingBody>() {
	/**
	 * The index of each name here is what selectName returns in fromJson: 0 country, 1 role, 2
	 * udf_role, 3 interests, 4 role_tenure.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("country", "role", "udf_role", "interests", "role_tenure")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "country")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "roleUdf")

	override fun toString(): String = "GeneratedJsonAdapter(OnBoardingBody)"

	override fun fromJson(reader: com.squareup.moshi.JsonReader): OnBoardingBody {
		var country: Int? = null
		var role: Int? = null
		var roleUdf: String? = null
		var interests: String? = null
		var roleTenure: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> country = nullableIntAdapter.fromJson(reader)
				1 -> role = nullableIntAdapter.fromJson(reader)
				2 -> roleUdf = nullableStringAdapter.fromJson(reader)
				3 -> interests = nullableStringAdapter.fromJson(reader)
				4 -> roleTenure = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name keeps the reader on the next
					// property, so unknown keys never stop parsing.
					reader.skipValue()
				}
				else -> {}
			}
		}
		reader.endObject()
		// Keys that were absent stay null, so for {"role": 3} only role is set and the other four
		// fields are null.
		return OnBoardingBody(
			country = country,
			role = role,
			roleUdf = roleUdf,
			interests = interests,
			roleTenure = roleTenure
		)
	}

	override fun toJson(writer: JsonWriter, value: OnBoardingBody?) {
		if (value == null) {
			// Null is rejected here, and callers that must write null have to wrap this adapter
			// with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("country")
		nullableIntAdapter.toJson(writer, value.country)
		writer.name("role")
		nullableIntAdapter.toJson(writer, value.role)
		writer.name("udf_role")
		nullableStringAdapter.toJson(writer, value.roleUdf)
		writer.name("interests")
		nullableStringAdapter.toJson(writer, value.interests)
		writer.name("role_tenure")
		nullableIntAdapter.toJson(writer, value.roleTenure)
		writer.endObject()
	}
}
