package org.evlazo.academy.data.local.entity

/**
 * All three fields are non-null, unlike LearningSpaceCourseSummaryEntity's orgShortName.
 */
data class DiscoverLearningSpaceItemEntity(
    val name: String,
    val orgShortName: String,
    val logo: String
)
