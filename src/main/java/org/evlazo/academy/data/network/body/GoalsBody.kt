/*
 * Pairs a stage string with an interests string, both required in JSON.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalsBody (
  @Json(name = "stage")
  val stage: String,

  @Json(name = "interests")
  val interests : String
)
