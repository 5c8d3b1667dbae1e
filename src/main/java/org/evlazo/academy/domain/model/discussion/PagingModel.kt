/*
 * Holds one page of data with string next and previous values and an optional page total; all
 * fields default.
 */
package org.evlazo.academy.domain.model.discussion

data class PagingModel<T>(
    val  count: Int? = null,
    val  next: String? = null,
    val  previous: String? = null,
    val totalPages: Int? = null,
    val data: List<T> = emptyList(),
)
