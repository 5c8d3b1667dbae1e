/*
 * Converts AwardsSummaryResponse to and from a JSON object with keys type and count, both
 * required. fromJson accepts the keys in any order, skips unknown ones and builds the object only
 * after the JSON object ends. toJson writes both keys in a fixed order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AwardsSummaryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AwardsSummaryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = "GeneratedJsonAdapter(AwardsSummaryResponse)"

  override fun fromJson(reader: JsonReader): AwardsSummaryResponse {
    // Both locals start null so the checks after the loop can tell a missing key from one that was
    // read.
    var type: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type or count throws at once and is not treated as missing.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"x"} on its own fails here with a missing property error for count.
    return AwardsSummaryResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AwardsSummaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
