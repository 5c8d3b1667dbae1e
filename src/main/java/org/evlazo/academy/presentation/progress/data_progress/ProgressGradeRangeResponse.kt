/*
 * Holds the passing grade threshold read from the JSON key Pass.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressGradeRangeResponse(
        @Json(name = "Pass") val passGradeThreshold: Double
)
