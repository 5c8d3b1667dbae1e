/*
 * Converts AgeResponse to and from a JSON object whose "age" key holds a list of ConstantResponse,
 * with list elements handled by an adapter obtained from Moshi. Reading skips unknown keys and
 * requires "age" to be present and non-null, while writing emits only that key.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AgeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AgeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("age")

  private val listOfConstantResponseAdapter: JsonAdapter<List<ConstantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConstantResponse::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(AgeResponse)"

  override fun fromJson(reader: JsonReader): AgeResponse {
    var data_: List<ConstantResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 is "age"; -1 is any other key, whose
      // name and value are both skipped.
      when (reader.selectName(options)) { 
        0 -> {
             data_ = listOfConstantResponseAdapter.fromJson(reader) ?: throw
                 Util.unexpectedNull("data_", "age", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // data_ is still null only when "age" never appeared; if the key repeats, its last value is
    // kept.
    return AgeResponse(
        data = data_ ?: throw Util.missingProperty("data_", "age", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    listOfConstantResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
