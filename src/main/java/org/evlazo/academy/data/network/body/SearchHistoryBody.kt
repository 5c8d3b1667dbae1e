/*
 * Carries one required search string, sent under the JSON key search_text.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryBody (
    @Json(name = "search_text")
    val search: String
)
