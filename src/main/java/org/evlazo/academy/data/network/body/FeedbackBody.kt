/*
 * Carries a feedback submission's subject, sender email, type, description and page URL, each a
 * required string under a snake_case key.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackBody(
		@Json(name = "subject")
		val subject: String,
		@Json(name = "from_email")
		val fromEmail: String,
		@Json(name = "feedback_type")
		val feedbackType: String,
		@Json(name = "description")
		val description: String,
		@Json(name = "page_url")
		val pageUrl: String
)
