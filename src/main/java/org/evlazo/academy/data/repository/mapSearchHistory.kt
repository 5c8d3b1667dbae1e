package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.SearchHistoryItemResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.domain.model.SearchHistoryItemModel

/**
 * Maps each history entry in order, with no filtering or deduplication.
 */
suspend fun mapSearchHistory(response: ListDataResponse<SearchHistoryItemResponse>): List<SearchHistoryItemModel> {
    return response.data.map { it.toDomainModel() }
}
