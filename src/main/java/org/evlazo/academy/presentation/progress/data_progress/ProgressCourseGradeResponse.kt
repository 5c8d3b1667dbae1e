/*
 * Pairs a Double grade percent with a pass flag, both required keys of a JSON object.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCourseGradeResponse(
    @Json(name = "percent")
    val percent: Double,
    @Json(name = "is_passing")
    val isPassing: Boolean
)
