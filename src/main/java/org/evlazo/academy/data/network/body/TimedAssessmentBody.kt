/*
 * Wraps a single required string sent under the JSON key state.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimedAssessmentBody(
  @Json(name = "state") val state: String
)
