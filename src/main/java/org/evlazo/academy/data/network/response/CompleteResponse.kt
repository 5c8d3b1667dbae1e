/*
 * Holds the boolean that the JSON field "complete" carries, exposed as success.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompleteResponse(
    @Json(name = "complete") val success: Boolean
)
