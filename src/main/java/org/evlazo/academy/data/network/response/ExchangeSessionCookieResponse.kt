/*
 * Holds a required list of cookie strings read from a JSON cookies key.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeSessionCookieResponse(
    @Json(name = "cookies")
    val cookies: List<String>,
)
