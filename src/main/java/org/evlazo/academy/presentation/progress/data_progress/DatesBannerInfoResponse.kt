/*
 * Holds the course-dates banner data read from JSON: three required boolean flags and an upgrade
 * link that may be absent or null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatesBannerInfoResponse(
    @Json(name = "missed_deadlines") val missedDeadlines: Boolean,
    @Json(name = "content_type_gating_enabled") val contentTypeGatingEnabled: Boolean,
    @Json(name = "missed_gated_content") val missedGatedContent: Boolean,
    @Json(name = "verified_upgrade_link") val verifiedUpgradeLink: String?
)
