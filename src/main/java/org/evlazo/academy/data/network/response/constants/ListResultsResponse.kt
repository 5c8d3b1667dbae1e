/*
 * Models a JSON object whose "results" array holds items of T, together with an optional "count".
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ListResultsResponse<T>(
    @Json(name = "results") val results: List<T>,
    @Json(name = "count") val count: Int?
)
