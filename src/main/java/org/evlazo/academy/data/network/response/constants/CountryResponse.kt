/*
 * Describes one country entry. The JSON key dialing_code maps to dialingCode, and only lang may be
 * omitted, in which case it defaults to an empty string.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse (
    @Json(name = "code")
    val code: String,
    @Json(name = "dialing_code")
    val dialingCode: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "lang")
    val lang: String="",
    @Json(name = "name")
    val name: String
)
