/*
 * Holds optional ranking positions at country, continent and worldwide level, plus the country and
 * continent names; every field may be null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressRankingResponse(
    @Json(name = "country_wise_ranking") val countryWiseRanking: Int?,
    @Json(name = "continent_wise_ranking") val continentWiseRanking: Int?,
    @Json(name = "worldwide_ranking") val worldwideRanking: Int?,
    @Json(name = "country") val country: String?,
    @Json(name = "continent") val continent: String?
)
