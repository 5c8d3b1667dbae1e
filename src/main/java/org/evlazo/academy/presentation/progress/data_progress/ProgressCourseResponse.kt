/*
 * Holds the course progress payload as five required nested objects, keyed in JSON by the
 * snake_case names in the @Json annotations.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi decodes this type through ProgressCourseResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ProgressCourseResponse(
    @Json(name = "completion_summary") val completionSummary: ProgressCompletionSummaryResponse,
    @Json(name = "course_grade") val courseGrade: ProgressCourseGradeResponse,
    @Json(name = "section_scores") val sectionScores: List<ProgressSectionScoreResponse>,
    @Json(name = "grading_policy") val gradingPolicy: ProgressGradingPolicyResponse,
    @Json(name = "course_goals") val courseGoals: ProgressCourseGoalResponse
)
