/*
 * Holds one section's score as read from JSON: a display name, optional earned and possible
 * points, and its subsections.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressSectionScoreResponse(
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "num_points_earned")
    val numPointsEarned: Double?,
    @Json(name = "num_points_possible")
    val numPointsPossible: Double?,
    @Json(name = "subsections")
    val subsections: List<ProgressSubsectionResponse>
)
