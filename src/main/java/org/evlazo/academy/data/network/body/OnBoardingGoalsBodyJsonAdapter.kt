/*
 * Parses and writes OnBoardingGoalsBody through Moshi's streaming API and requires both interests
 * and stage to be present and non-null. fromJson gathers each field into a nullable local while it
 * loops over the names, then checks them once the object is closed. Because of this, the order of
 * the keys in the JSON does not matter.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnBoardingGoalsBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<OnBoardingGoalsBody>() {
	private val options: JsonReader.Options = JsonReader.Options.of("interests", "stage")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "interests")

	override fun toString(): String = "GeneratedJsonAdapter(OnBoardingGoalsBody)"

	override fun fromJson(reader: com.squareup.moshi.JsonReader): OnBoardingGoalsBody {
		var interests: String? = null
		var stage: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null fails at once with unexpectedNull. An absent key is a
					// separate case, caught only after endObject.
					interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests", "interests", reader)
				}
				1 -> {
					stage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				else -> {}
			}
		}
		reader.endObject()
		// A missing key throws missingProperty, so for {"interests": "x"} the stage check throws.
		return OnBoardingGoalsBody(
			interests = interests ?: throw Util.missingProperty("interests", "interests", reader),
			stage = stage ?: throw Util.missingProperty("stage", "stage", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: OnBoardingGoalsBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("interests")
		stringAdapter.toJson(writer, value.interests)
		writer.name("stage")
		stringAdapter.toJson(writer, value.stage)
		writer.endObject()
	}
}
