/*
 * Wraps the single required Boolean read from the JSON key new_user.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardedStatusResponse(
    @Json(name = "new_user") val shouldUserOnboard: Boolean)
