/*
 * Reads and writes SearchHistoryResponse as a JSON object whose only key is search_text. Parsing
 * skips unknown keys and rejects an explicit null value. It fails after endObject if the key never
 * appeared, and writing emits that one key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SearchHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchText")

  /**
   * The capacity 43 is 21 characters for the prefix, 21 for SearchHistoryResponse and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SearchHistoryResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SearchHistoryResponse {
    var searchText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            // A repeated search_text key overwrites the earlier value, so the last one is kept.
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
    return SearchHistoryResponse(
        searchText = searchText ?: throw Util.missingProperty("searchText", "search_text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchHistoryResponse?) {
    // The value must not be null; a nullSafe() wrapper is the way to write a null.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_text")
    this.stringAdapter.toJson(writer, value_.searchText)
    writer.endObject()
  }
}
