/*
 * Holds one initiative summary: a required int id plus nullable text and media strings.
 */
package org.evlazo.academy.domain.model.partner

data class LearningSpaceInitiativesSummaryDetailsModel(
    val id: Int,
    val name: String?,
    val shortHeadline: String?,
    val info: String?,
    val videoUrl: String?,
    val coverImage: String?
)
