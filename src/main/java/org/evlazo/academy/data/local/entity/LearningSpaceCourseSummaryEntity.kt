package org.evlazo.academy.data.local.entity

/**
 * name and logo are required; orgShortName, headline and terms may be null.
 */
data class LearningSpaceCourseSummaryEntity(
        val name: String,
        val orgShortName: String?,
        val logo: String,
        val shortHeadline: String?,
        val termsAndConditions: String?
)
