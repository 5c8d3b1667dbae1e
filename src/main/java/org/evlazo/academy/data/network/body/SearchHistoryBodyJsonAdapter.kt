/*
 * Converts SearchHistoryBody to and from a JSON object with the single key search_text. Unlike the
 * profile adapter, this field is mandatory: reading fails when the key holds null and also when it
 * never appears.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchHistoryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("search_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "search")

  /**
   * The capacity 39 is 21 for "GeneratedJsonAdapter(", 17 for "SearchHistoryBody" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchHistoryBody").append(')') }

  override fun fromJson(reader: JsonReader): SearchHistoryBody {
    reader.beginObject()
    var search: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately, and the error names both the property and the key.
        0 -> search = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search",
            "search_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves search null and fails here. For example, {"other":1} skips
    // "other" and then throws.
    return SearchHistoryBody(
        search = search ?: throw Util.missingProperty("search", "search_text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchHistoryBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_text")
    stringAdapter.toJson(writer, value_.search)
    writer.endObject()
  }
}
