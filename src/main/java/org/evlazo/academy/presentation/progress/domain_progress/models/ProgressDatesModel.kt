/*
 * Course date blocks with banner info, end and access flags, and an optional timezone.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressDatesModel(
    val bannerInfo: DatesBannerInfoModel,
    val dateBlocks: List<CourseDateBlockModel>,
    val hasEnded: Boolean,
    val learnerIsFullAccess: Boolean,
    val userTimezone: String?
)
