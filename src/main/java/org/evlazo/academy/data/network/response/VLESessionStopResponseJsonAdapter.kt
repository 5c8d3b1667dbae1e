/*
 * Converts between VLESessionStopResponse and a JSON object whose only known key is "message",
 * using a String adapter from the given Moshi. fromJson keeps that key's value and skips any other
 * name, then builds the response; toJson writes the same key back, so the message is required in
 * both directions.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VLESessionStopResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VLESessionStopResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VLESessionStopResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VLESessionStopResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of being stored; a repeated key keeps the last value.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is only caught here, once the loop has consumed the whole object.
    return VLESessionStopResponse(
      message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VLESessionStopResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
