/*
 * Reads and writes a paged JSON object with nullable integer count, next_page and previous_page
 * fields and a required results list whose element type is the single entry of types. One nullable
 * Int adapter from Moshi serves all three page fields, and a List adapter is built for the element
 * type. fromJson matches keys by index against a fixed options table, and toJson emits the same
 * four keys in that order.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PaginatedResponseJsonAdapter<T>(
        moshi: Moshi,
        types: Array<out Type>
) : JsonAdapter<PaginatedResponse<T>>() {
    /**
     * Placed before the adapter properties so it runs first, rejecting any other types size before
     * types[0] is read.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("count", "next_page",
            "previous_page", "results")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "results")

    /**
     * Capacity 39 is the exact result length: 21 for the prefix, 17 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PaginatedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaginatedResponse<T>  {
        var count: Int? = null
        var next_page: Int? = null
        var previous_page: Int? = null
        var results: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order, and a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> count = this.nullableIntAdapter.fromJson(reader)
                1 -> next_page = this.nullableIntAdapter.fromJson(reader)
                2 -> previous_page = this.nullableIntAdapter.fromJson(reader)
                // A null results value throws here, and a missing one throws at construction
                // below.
                3 -> results = this.listOfTNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaginatedResponse<T>(
                count = count,
                nextPage = next_page,
                previousPage = previous_page,
                results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginatedResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value_.nextPage)
        writer.name("previous_page")
        nullableIntAdapter.toJson(writer, value_.previousPage)
        writer.name("results")
        listOfTNullableAnyAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
