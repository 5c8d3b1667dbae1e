/*
 * Moshi adapter that maps ProgressRankingResponse to a flat JSON object of five keys and back.
 * Reading collects each recognized key into a nullable local, skips unknown keys, and builds the
 * object after the closing brace. Because every field is nullable, no key is checked for presence
 * or null, so an empty object yields all five fields null. Writing emits all five keys in
 * declaration order.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProgressRankingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressRankingResponse>() {
    /**
     * The indices 0 to 4 returned by selectName follow this order and select the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country_wise_ranking",
            "continent_wise_ranking", "worldwide_ranking", "country", "continent")

    /**
     * One boxed-Integer adapter serves all three ranking fields, and the boxed type lets Moshi
     * accept a JSON null and return null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "countryWiseRanking")

    /**
     * Shared by the country and continent fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "country")

    override fun toString(): String = "GeneratedJsonAdapter(ProgressRankingResponse)"

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ProgressRankingResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_wise_ranking")
        nullableIntAdapter.toJson(writer, value.countryWiseRanking)
        writer.name("continent_wise_ranking")
        nullableIntAdapter.toJson(writer, value.continentWiseRanking)
        writer.name("worldwide_ranking")
        nullableIntAdapter.toJson(writer, value.worldwideRanking)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("continent")
        nullableStringAdapter.toJson(writer, value.continent)
        writer.endObject()
    }


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProgressRankingResponse {
        var countryWiseRanking: Int? = null
        var continentWiseRanking: Int? = null
        var worldwideRanking: Int? = null
        var country: String? = null
        var continent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"worldwide_ranking": 12, "rank": 3} sets worldwideRanking to 12, skips
            // rank and leaves the other four fields null.
            when (reader.selectName(options)) {
                0 -> countryWiseRanking = nullableIntAdapter.fromJson(reader)
                1 -> continentWiseRanking = nullableIntAdapter.fromJson(reader)
                2 -> worldwideRanking = nullableIntAdapter.fromJson(reader)
                3 -> country = nullableStringAdapter.fromJson(reader)
                4 -> continent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProgressRankingResponse(
                countryWiseRanking = countryWiseRanking,
                continentWiseRanking = continentWiseRanking,
                worldwideRanking = worldwideRanking,
                country = country,
                continent = continent
        )
    }

}
