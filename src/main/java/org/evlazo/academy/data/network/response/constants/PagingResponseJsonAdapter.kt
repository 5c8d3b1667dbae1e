/*
 * Converts PagingResponse to and from JSON, mapping the keys count, next, previous, total_pages
 * and results onto its properties. Element type T comes from the single entry of types. The Moshi
 * instance supplies a shared nullable Int adapter for count and total_pages, a shared nullable
 * String adapter for next and previous, and a List adapter for that element type. Reading matches
 * keys by index against the options table, and writing emits all five keys in the same order.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class PagingResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<PagingResponse<T>>() {
  /**
   * Runs before the property initializers, so a wrong count of types fails here rather than at
   * types[0].
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * This order fixes the indices 0 to 4 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
      "total_pages", "results")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "results")

  /**
   * Capacity 36 equals the length of the result: 21 for the prefix, 14 for the class name, 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("PagingResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): PagingResponse<T> {
    var count: Int? = null
    var next: String? = null
    var previous: String? = null
    var totalPages: Int? = null
    var results: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing or null count, next, previous and total_pages stay null, and a repeated key keeps
      // its last value.
      when (reader.selectName(this.options)) {
        0 -> count = this.nullableIntAdapter.fromJson(reader)
        1 -> next = this.nullableStringAdapter.fromJson(reader)
        2 -> previous = this.nullableStringAdapter.fromJson(reader)
        3 -> totalPages = this.nullableIntAdapter.fromJson(reader)
        // A null results value throws at once, and an absent one throws at construction below.
        4 -> results = this.listOfTNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PagingResponse<T>(
        count = count,
        next = next,
        previous = previous,
        totalPages = totalPages,
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * Null input throws rather than writing a JSON null, so callers that need that must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: PagingResponse<T>?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("count")
      nullableIntAdapter.toJson(writer, value.count)
      writer.name("next")
      nullableStringAdapter.toJson(writer, value.next)
      writer.name("previous")
      nullableStringAdapter.toJson(writer, value.previous)
      writer.name("total_pages")
      nullableIntAdapter.toJson(writer, value.totalPages)
      writer.name("results")
      listOfTNullableAnyAdapter.toJson(writer, value.results)
      writer.endObject()
  }
}
