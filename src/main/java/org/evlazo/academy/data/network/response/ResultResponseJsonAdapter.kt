/*
 * Reads and writes ResultResponse as a JSON object with one string key, result, through Moshi. The
 * reader loop matches names against the options table and skips all other names. It requires the
 * key to be present and non-null before it builds the object, and writing emits that single key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * The capacity 36 equals 21 prefix characters plus 14 for ResultResponse plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ResultResponse {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            result = this.stringAdapter.fromJson(reader)
            if (result == null) {
                throw Util.unexpectedNull("result", "result", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Extra keys in the payload are consumed here, so they do not make parsing fail.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResultResponse?) {
    // Null input is rejected here; wrapping the adapter with nullSafe() makes a null be written as
    // a JSON null instead.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    this.stringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
