/*
 * Reads and writes RoleResponse as a JSON object whose only recognised key, roles, holds a list of
 * ConstantResponse items handled by an adapter obtained from Moshi. Other keys are skipped on
 * read, and writing emits just the roles key.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  private val listOfConstantResponseAdapter: JsonAdapter<List<ConstantResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConstantResponse::class.java),
      emptySet(), "data")

  /**
   * Capacity 34 is 21 + 12 + 1, the exact length of the returned text.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("RoleResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RoleResponse {
    var data_: List<ConstantResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Error messages name both the Kotlin property data_ and the JSON key roles; null throws
        // here, and absence throws at construction.
        0 -> data_ = this.listOfConstantResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "roles", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoleResponse(
        data = data_ ?: throw Util.missingProperty("data_", "roles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoleResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("roles")
      listOfConstantResponseAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
