/*
 * A Moshi-serialized request body that carries a course id, a days-per-week count and a reminder
 * opt-in, under snake_case JSON keys.
 */
package org.evlazo.academy.presentation.progress.data_progress.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyGoalRequestBody(
    @Json(name = "course_id") val courseId: String,
    @Json(name = "days_per_week") val daysPerWeek: Int,
    @Json(name = "subscribed_to_reminders") val subscribedToReminders: Boolean,
)
