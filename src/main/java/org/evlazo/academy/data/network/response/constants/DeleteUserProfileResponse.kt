/*
 * Holds the boolean read from the JSON key "success".
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json

data class DeleteUserProfileResponse (
  @Json (name = "success")
  val success: Boolean
)
