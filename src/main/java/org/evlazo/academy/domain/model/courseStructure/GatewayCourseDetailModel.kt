/*
 * Holds one course's details as an immutable value. Text fields are required, while description
 * and all schedule and audit times are nullable strings that are never parsed here. Language and
 * pacing come from presentation types.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing

data class GatewayCourseDetailModel(
    val courseId: String,
    val title: String,
    val description: String?,
    val about: String,
    val courseUrl: String,
    val imageUrl: String,
    val language: Language,
    val pacing: Pacing,
    val startsAt: String?,
    val endsAt: String?,
    val enrollmentStartsAt: String?,
    val enrollmentEndsAt: String?,
    val timezone: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val partnerData: PartnerData
) {
    /**
     * The partner sits nested inside the course, and only its description and logo may be null.
     */
    data class PartnerData(
        val title: String,
        val description: String?,
        val shortName: String,
        val logo: String?
    )
}
