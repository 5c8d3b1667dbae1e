/*
 * Carries a feedback report as JSON, with snake_case keys for fromEmail and isUrgent; attachment
 * is the only field that may be null.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class TechnicalFeedbackBody(
  @Json(name = "title") val title: String,
  @Json(name = "from_email") val fromEmail: String,
  @Json(name = "attachment") val attachment: File?,
  @Json(name = "language") val language: String,
  @Json(name = "description") val description: String,
  @Json(name = "is_urgent") val isUrgent: Boolean
)
