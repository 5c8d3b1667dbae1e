package org.evlazo.academy.data.local.entity

/**
 * id defaults to 0, so callers may omit it.
 */
data class AwardsSummaryEntity(
    val id: Int = 0,
    val type: String,
    val count: Int
)
