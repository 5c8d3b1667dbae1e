/*
 * Holds one page of results with a count, next and previous links as strings, and a total page
 * count; only results is non-null.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingResponse<T>(
    @Json(name = "count") val count: Int?,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "total_pages") val totalPages: Int?,
    @Json(name = "results") val results: List<T>,
)
