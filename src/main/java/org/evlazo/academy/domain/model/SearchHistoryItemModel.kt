/*
 * Represents one saved search entry, pairing an integer ID with its text.
 */
package org.evlazo.academy.domain.model

data class SearchHistoryItemModel(
    val id: Int, val searchText: String
)
