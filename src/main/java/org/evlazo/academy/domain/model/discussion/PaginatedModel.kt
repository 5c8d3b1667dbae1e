/*
 * Wraps one page of results with an optional total count and numeric next and previous page
 * numbers. Every field has a default, so PaginatedModel() is an empty page.
 */
package org.evlazo.academy.domain.model.discussion

/**
 * Paginated response wrapper
 */
@Deprecated("Please use PagingSource from Paging 3, such as demonstrate in DiscoveryCoursePagingSource. " +
        "Such Model isn't useful anymore. For ViewModel & Compose, check Discovery feat")
data class PaginatedModel<T>(
    val count: Int? = null,
    val next: Int? = null,
    val previous: Int? = null,
    val data: List<T> = emptyList()
)
