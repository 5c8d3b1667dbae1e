/*
 * Reads and writes GetUniquePublicNameResponse with Moshi and treats both fields as required. A
 * key given as JSON null fails while it is being read, and a key that never appears fails after
 * the object closes. Unknown keys are skipped, and toJson writes the same two keys back.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for the [GetUniquePublicNameResponse] class.
 */
class GetUniquePublicNameResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<GetUniquePublicNameResponse>() {
	/**
	 * selectName returns 0 for exists and 1 for public_name, and these indices must match the when
	 * branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("exists", "public_name")

	/**
	 * Uses the adapter for the primitive boolean type, since exists is a non-null Boolean in the
	 * response class.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
		emptySet(), "exists")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
		emptySet(), "publicName")

	override fun toString(): String = buildString(49) {
		append("GeneratedJsonAdapter(").append("GetUniquePublicNameResponse").append(')') }

	override fun fromJson(reader: JsonReader): GetUniquePublicNameResponse {
		var exists: Boolean? = null
		var publicName: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// exists
					exists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists",
						"exists", reader)
				}
				1 -> {
					// publicName
					publicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicName",
						"public_name", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, {"exists": true} gets through the loop but throws here, because public_name
		// was never seen.
		val result = GetUniquePublicNameResponse(
			exists = exists ?: throw Util.missingProperty("exists", "exists", reader),
			publicName = publicName ?: throw Util.missingProperty("publicName", "public_name", reader)
		)
		return result
	}

	override fun toJson(writer: JsonWriter, value: GetUniquePublicNameResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("exists")
		booleanAdapter.toJson(writer, value.exists)
		writer.name("public_name")
		stringAdapter.toJson(writer, value.publicName)
		writer.endObject()
	}
}
