/*
 * A single problem score, read from and written to JSON as the keys earned and possible.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressSubsectionScoreResponse(
    @Json(name = "earned") val pointsEarned: Double,
    @Json(name = "possible") val pointsPossible: Double
)
