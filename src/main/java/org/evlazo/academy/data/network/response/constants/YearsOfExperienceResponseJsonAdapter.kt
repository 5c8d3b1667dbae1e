/*
 * Decodes and encodes YearsOfExperienceResponse with Moshi, mapping the single JSON key
 * role_tenures to the data list. Each list element is handed to the ConstantResponse adapter that
 * Moshi supplies.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class YearsOfExperienceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YearsOfExperienceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role_tenures")

  /**
   * Built from a parameterized List<ConstantResponse> type so the element type is kept when Moshi
   * resolves the adapter.
   */
  private val listOfConstantResponseAdapter: JsonAdapter<List<ConstantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConstantResponse::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("YearsOfExperienceResponse").append(')') }

  override fun fromJson(reader: JsonReader): YearsOfExperienceResponse {
    var data: List<ConstantResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists; any other key, including a key named data, is skipped unread.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null role_tenures value throws here, while an absent key is caught after
          // the loop; both errors name the property data_.
          data = listOfConstantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "role_tenures", reader)
        }
      }
    }
    reader.endObject()
    return YearsOfExperienceResponse(
        data = data ?: throw Util.missingProperty("data_", "role_tenures", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: YearsOfExperienceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role_tenures")
    listOfConstantResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
