/*
 * Serialises TimedAssessmentBody as a one-key JSON object and reads it back, ignoring any other
 * keys. Reading fails if state is absent or null, and writing refuses a null body.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimedAssessmentBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimedAssessmentBody>() {

  /**
   * selectName returns 0 for state and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TimedAssessmentBody").append(')') }

  override fun fromJson(reader: JsonReader): TimedAssessmentBody {
    reader.beginObject()
    var state: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          state = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key, so
          // extra fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {}, the loop never runs and this throws a missing-property error for state.
    return TimedAssessmentBody(state ?: throw Util.missingProperty("state", "state", reader))
  }

  override fun toJson(writer: JsonWriter, value_: TimedAssessmentBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    this.stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
