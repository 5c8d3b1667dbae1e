/*
 * Converts ExchangeSessionCookieResponse to and from a JSON object whose single known key is
 * cookies, holding an array of strings. fromJson skips any other key, rejects a null array, and
 * fails if cookies never appears. toJson writes the list back under the same key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExchangeSessionCookieResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeSessionCookieResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cookies")

    /**
     * Built from a parameterized List<String> type so each array element is read as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cookies")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ExchangeSessionCookieResponse")
                .append(')') }

    override fun fromJson(reader: JsonReader): ExchangeSessionCookieResponse {
        var cookies: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If cookies repeats, the later array replaces the earlier one.
                0 -> cookies = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cookies", "cookies", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExchangeSessionCookieResponse(
            cookies = cookies ?: throw Util.missingProperty("cookies", "cookies", reader))
    }

    /**
     * Null input throws instead of writing JSON null; callers wanting null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeSessionCookieResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cookies")
        listOfStringAdapter.toJson(writer, value_.cookies)
        writer.endObject()
    }
}
