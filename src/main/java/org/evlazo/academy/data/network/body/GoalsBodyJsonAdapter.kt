/*
 * Serializes GoalsBody as a JSON object with stage and interests keys. fromJson scans keys in any
 * order, skips unknown ones, and only builds the object once both values are present and non-null.
 * toJson writes stage then interests.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GoalsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stage", "interests")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stage")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GoalsBody").append(')') }

  override fun fromJson(reader: JsonReader): GoalsBody {
    reader.beginObject()
    var stage: String? = null
    var interests: String? = null
    while (reader.hasNext()) {
      // Index 0 is stage and 1 is interests, following the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> stage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage",
            reader)

        1 -> interests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests",
            "interests", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing either key, for example input of only stage, throws missingProperty here after the
    // object is fully read.
    return GoalsBody(
        stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
        interests = interests ?: throw Util.missingProperty("interests", "interests", reader)
    )
  }

  /**
   * Throws on null, since no JSON null is ever written.
   */
  override fun toJson(writer: JsonWriter, value_: GoalsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stage")
    stringAdapter.toJson(writer, value_.stage)
    writer.name("interests")
    stringAdapter.toJson(writer, value_.interests)
    writer.endObject()
  }
}
