/*
 * Converts CompleteResponse to and from a JSON object whose only recognized key is "complete", and
 * hands the boolean itself to an adapter obtained from Moshi. Reading and writing both go through
 * that one key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteResponse>() {
  /**
   * Index 0 in selectName results maps to "complete"; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("complete")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CompleteResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CompleteResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once instead of leaving success unset.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "complete", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "complete" never appeared, success is still null and construction fails with a
    // missing-property error.
    return CompleteResponse(
        success = success ?: throw Util.missingProperty("success", "complete", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompleteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complete")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
