/*
 * Accepts a search-history response and returns Unit without reading it.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.SearchHistoryResponse

suspend fun postSearchHistory(response: SearchHistoryResponse) {
    // Do nothing
}
