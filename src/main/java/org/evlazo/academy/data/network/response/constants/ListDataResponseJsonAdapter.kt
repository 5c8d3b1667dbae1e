/*
 * Reads and writes ListDataResponse for one concrete item type T, which Moshi passes in as the
 * single entry of types. The constructor checks that array, then builds a List<T> adapter and a
 * boxed Int adapter. fromJson fills local variables by option index and skips unknown members.
 * toJson emits "data" and then "count".
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ListDataResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListDataResponse<T>>() {
  init {
    // For ListDataResponse<String>, types holds only String. Any other length stops construction
    // here, before types[0] is read below.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "count")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ListDataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ListDataResponse<T> {
    var data_: List<T>? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" fails immediately, while an empty array is accepted as an empty
        // list.
        0 -> data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        // count stays null both when the member is absent and when it is JSON null, because
        // nothing raises an error for it.
        1 -> count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only "data" is mandatory. An object such as {"count": 3} reaches the missing-property throw.
    return ListDataResponse<T>(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListDataResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
