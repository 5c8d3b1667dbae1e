/*
 * Converts a JSON course object to and from CourseMilestoneResponse.CourseResponse with Moshi.
 * fromJson reads the fields in any order, matches each key against a fixed name table, and
 * delegates to helper adapters: one shared String adapter for the three text fields and the
 * OrgResponse adapter for the nested "org" object. Unknown keys are skipped. All four fields are
 * required, so a JSON null fails as soon as it is read, and an absent key fails only after the
 * whole object is consumed. toJson writes the same four keys back in a fixed order.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.data.network.response.achievements.CourseMilestoneResponse.CourseResponse
import org.evlazo.academy.data.network.response.achievements.CourseMilestoneResponse.CourseResponse.OrgResponse

class CourseMilestoneResponse_CourseResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CourseResponse>() {
	/**
	 * The position of each name is the index selectName returns, so course_image_url is 0 and org
	 * is 3; reordering this list means renumbering the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("course_image_url",
	    "course_key_string", "display_name", "org")

	/**
	 * A single non-null String adapter serves courseImageUrl, courseKeyString and displayName
	 * alike.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "courseImageUrl")

	private val orgResponseAdapter: JsonAdapter<OrgResponse> = moshi.adapter(OrgResponse::class.java,
	    emptySet(), "org")

	/**
	 * The 60 passed to buildString is only the starting capacity of the builder, not a limit on
	 * the text.
	 */
	override fun toString(): String = buildString(60) {
			append("GeneratedJsonAdapter(")
			append("CourseMilestoneResponse.CourseResponse")
			append(')')
		}

	/**
	 * If a key appears twice, the later value overwrites the earlier one. For
	 * {"org":{...},"display_name":"A","x":1}, x is skipped and construction then fails on the
	 * absent course_image_url.
	 */
	override fun fromJson(reader: JsonReader): CourseResponse {
		var courseImageUrl: String? = null
		var courseKeyString: String? = null
		var displayName: String? = null
		var org: OrgResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit null throws at once, and the error names both the Kotlin property
				// and the JSON key.
				0 -> courseImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseImageUrl", "course_image_url", reader)
				1 -> courseKeyString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseKeyString", "course_key_string", reader)
				2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
				3 -> org = orgResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required fields are checked in the order listed, so only the first absent one is
		// reported.
		return CourseResponse(
			courseImageUrl = courseImageUrl ?: throw Util.missingProperty("courseImageUrl", "course_image_url", reader),
			courseKeyString = courseKeyString ?: throw Util.missingProperty("courseKeyString", "course_key_string", reader),
			displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
			org = org ?: throw Util.missingProperty("org", "org", reader)
		)
	}

	/**
	 * Null input is rejected here; callers that may pass null need the nullSafe() wrapper.
	 */
	override fun toJson(writer: JsonWriter, value_: CourseResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("course_image_url")
		stringAdapter.toJson(writer, value_.courseImageUrl)
		writer.name("course_key_string")
		stringAdapter.toJson(writer, value_.courseKeyString)
		writer.name("display_name")
		stringAdapter.toJson(writer, value_.displayName)
		writer.name("org")
		orgResponseAdapter.toJson(writer, value_.org)
		writer.endObject()
	}
}
