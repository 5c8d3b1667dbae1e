/*
 * Holds one page of T items under "results", plus an optional total count and optional next and
 * previous page numbers taken from next_page and previous_page.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated(message = "Please use PagingSource from Paging 3, such as demonstrate in DiscoveryCoursePagingSource")
public data class PaginatedResponse<T>(
    @Json(name = "count") val count: Int?,
    @Json(name = "next_page") val nextPage: Int?,
    @Json(name = "previous_page") val previousPage: Int?,
    @Json(name = "results") val results: List<T>
)
