/*
 * Wraps one optional handouts_html string read from JSON.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressHandoutResponse(
    @Json(name = "handouts_html") val handoutsHtml: String?
)
