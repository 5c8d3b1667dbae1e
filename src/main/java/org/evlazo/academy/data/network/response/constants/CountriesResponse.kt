/*
 * Holds the JSON "countries" array as a list of CountryResponse, which has no default value.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResponse(@Json(name = "countries")
                    val countries: List<CountryResponse>
)
