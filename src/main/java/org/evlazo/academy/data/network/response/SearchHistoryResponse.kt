/*
 * Carries only the search text, with no id, under the JSON key search_text.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryResponse(
    @Json(name = "search_text") val searchText: String,
)
