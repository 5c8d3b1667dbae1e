/*
 * Holds three required strings, serialised as a JSON object with the keys name, description and
 * language.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamCreateTeamBody(
  @Json(name = "name") val name: String,
  @Json(name = "description") val description: String,
  @Json(name = "language") val language: String
)
