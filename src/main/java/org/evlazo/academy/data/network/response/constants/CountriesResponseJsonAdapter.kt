/*
 * Converts between CountriesResponse and a JSON object whose single known key, "countries", holds
 * an array that the List<CountryResponse> adapter from Moshi reads and writes element by element.
 * fromJson makes one pass over the object. It matches each key against a prebuilt options table,
 * skips unknown keys, and throws if "countries" is null or absent. toJson writes that one key and
 * rejects a null value.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountriesResponse>() {
    /**
     * selectName returns 0 for "countries" and -1 for any other key, which the when in fromJson
     * relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    private val listOfCountryResponseAdapter: JsonAdapter<List<CountryResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CountryResponse::class.java), emptySet(), "countries")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CountriesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CountriesResponse {
        var countries: List<CountryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws at once, so a key that is present but null fails instead
                // of being treated as absent.
                0 -> countries = this.listOfCountryResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("countries", "countries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an object that never contained "countries", such as {"other":1}, reaches
        // missingProperty here.
        return CountriesResponse(
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("countries")
        this.listOfCountryResponseAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }
}
