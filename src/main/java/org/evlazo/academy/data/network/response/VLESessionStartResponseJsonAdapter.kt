/*
 * Converts between VLESessionStartResponse and a JSON object whose only known key is "session_id",
 * using a String adapter from the given Moshi. fromJson walks every name in the object, keeps that
 * key's value and skips the rest, then builds the response; toJson writes the same single key
 * back.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VLESessionStartResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VLESessionStartResponse>() {
  /**
   * selectName returns 0 for "session_id" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("VLESessionStartResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VLESessionStartResponse {
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws rather than being stored; if the key appears twice, the later
          // value wins.
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "session_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the whole object has been read, so an absent key throws here.
    return VLESessionStartResponse(
      sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VLESessionStartResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
