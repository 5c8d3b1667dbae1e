/*
 * Wraps a single required Boolean read from the weekly_learning_goal_enabled JSON key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCourseGoalResponse(
    @Json(name = "weekly_learning_goal_enabled")
    val weeklyLearningGoalEnabled: Boolean
)
