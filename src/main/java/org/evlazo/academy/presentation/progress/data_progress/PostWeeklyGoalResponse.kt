/*
 * Holds a header and a message, each optional and read from the JSON key of the same name.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostWeeklyGoalResponse(
    @Json(name="header")
    val header: String?,
    @Json(name="message")
    val message: String?
)
