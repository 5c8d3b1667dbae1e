/*
 * Carries missed-deadline and gated-content flags, plus an upgrade link that may be null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class DatesBannerInfoModel(
    val missedDeadlines: Boolean,
    val contentTypeGatingEnabled: Boolean,
    val missedGatedContent: Boolean,
    val verifiedUpgradeLink: String?,
)
