/*
 * Holds a course update: a required course name and a welcome message in HTML that may be null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCourseUpdateResponse(
    @Json(name = "course_name") val courseName: String,
    @Json(name = "welcome_message_html") val welcomeMessageHtml: String?
)
