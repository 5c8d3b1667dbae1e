/*
 * Holds course summary header fields; only logo is required, the rest are nullable.
 */
package org.evlazo.academy.domain.model.learningspace

data class LearningSpaceCourseSummaryModel(
    val name: String?,
    val orgShortName: String?,
    val logo: String,
    val shortHeadline: String?,
    val termsAndConditions: String?
)
