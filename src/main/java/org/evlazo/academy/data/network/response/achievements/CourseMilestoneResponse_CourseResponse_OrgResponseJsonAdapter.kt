/*
 * Converts the nested "org" JSON object, with its name and slug keys, to and from OrgResponse.
 * Both keys are required non-null strings, and unknown keys are skipped.
 * CourseMilestoneResponse_CourseResponseJsonAdapter uses it for its "org" field.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.data.network.response.achievements.CourseMilestoneResponse.CourseResponse.OrgResponse

class CourseMilestoneResponse_CourseResponse_OrgResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OrgResponse>() {
	/**
	 * Index 0 is name and index 1 is slug, matching the when branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "slug")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "name")

	override fun toString(): String = buildString(72) {
			append("GeneratedJsonAdapter(")
			append("CourseMilestoneResponse.CourseResponse.OrgResponse")
			append(')')
		}

	override fun fromJson(reader: JsonReader): OrgResponse {
		var name: String? = null
		var slug: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for either key throws here rather than being stored.
				0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
				    "name", reader)
				1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
				    "slug", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An absent key is detected only here, after endObject, because keys may arrive in any
		// order.
		return OrgResponse(
			name = name ?: throw Util.missingProperty("name", "name", reader),
			slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
		)
	}

	/**
	 * Output always carries both keys, name first.
	 */
	override fun toJson(writer: JsonWriter, value_: OrgResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("slug")
		stringAdapter.toJson(writer, value_.slug)
		writer.endObject()
	}
}
