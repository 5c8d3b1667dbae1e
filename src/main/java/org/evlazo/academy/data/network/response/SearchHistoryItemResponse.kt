/*
 * Maps one search-history entry, made of an integer id and its search text, from JSON to the
 * domain SearchHistoryItemModel.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.SearchHistoryItemModel

@JsonClass(generateAdapter = true)
data class SearchHistoryItemResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "search_text") val searchText: String
) {
    /**
     * Copies both fields unchanged into the domain model.
     */
    fun toDomainModel(): SearchHistoryItemModel {
        return SearchHistoryItemModel(
            id = id,
            searchText = searchText
        )
    }
}
