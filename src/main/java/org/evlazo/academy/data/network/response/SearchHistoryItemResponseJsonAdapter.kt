/*
 * Converts SearchHistoryItemResponse to and from a JSON object with an integer id and a string
 * search_text. fromJson accepts the keys in any order. It uses the index from selectName to send
 * each value to the int or the string adapter, and it checks that both keys were seen only after
 * endObject. toJson always writes id first, then search_text.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchHistoryItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHistoryItemResponse>() {
  /**
   * The order of these names matters: selectName returns 0 for id and 1 for search_text, which
   * matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "search_text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchText")

  /**
   * The capacity 47 is 21 characters for the prefix, 25 for SearchHistoryItemResponse and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SearchHistoryItemResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SearchHistoryItemResponse {
    var id: Int? = null
    var searchText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            id = this.intAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            searchText = this.stringAdapter.fromJson(reader)
            if (searchText == null) {
                throw Util.unexpectedNull("searchText", "search_text", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object that lacks both keys reports id as missing.
    return SearchHistoryItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        searchText = searchText ?: throw Util.missingProperty("searchText", "search_text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchHistoryItemResponse?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("search_text")
    this.stringAdapter.toJson(writer, value_.searchText)
    writer.endObject()
  }
}
