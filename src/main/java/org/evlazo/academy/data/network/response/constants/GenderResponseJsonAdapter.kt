/*
 * Converts GenderResponse to and from a JSON object whose only known member, "genders", holds a
 * list of ConstantResponse items. fromJson walks the object's names through the options table and
 * passes the array to a list adapter taken from the Moshi instance at construction. toJson writes
 * that single member back through the same list adapter.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GenderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderResponse>() {
  /**
   * selectName returns index 0 for "genders" and -1 for any other name, which the when in fromJson
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("genders")

  private val listOfConstantResponseAdapter: JsonAdapter<List<ConstantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConstantResponse::class.java),
      emptySet(), "data")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GenderResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GenderResponse {
    var data_: List<ConstantResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "genders" throws here, so data_ is never reset to null by the
        // input.
        0 -> data_ = listOfConstantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "genders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "genders" never appeared, data_ is still null and a missing-property error is thrown. If
    // it appeared twice, the last array read wins.
    return GenderResponse(
        data = data_ ?: throw Util.missingProperty("data_", "genders", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GenderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("genders")
    listOfConstantResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
