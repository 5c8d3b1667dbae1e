/*
 * Handles ListResultsResponse the same way ListDataResponseJsonAdapter handles its type, except
 * that the list sits under "results". The item type arrives as the only element of types and is
 * used to build the List<T> adapter. count is read and written through a nullable Int adapter.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ListResultsResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListResultsResponse<T>>() {
  init {
    // A mismatched array length, for example two types, throws IllegalArgumentException before any
    // adapter is looked up.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("results", "count")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "results")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ListResultsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ListResultsResponse<T> {
    var results: List<T>? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Option index 0 maps to "results" and 1 maps to "count", following the order given to
        // Options.of above.
        0 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
        1 -> count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"count": 0} without "results" fails here, while {"results": []} yields an empty list with a
    // null count.
    return ListResultsResponse<T>(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListResultsResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Members are always written in the order results, count, whatever order they had on input.
    writer.name("results")
    listOfTNullableAnyAdapter.toJson(writer, value_.results)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
