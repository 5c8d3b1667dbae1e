/*
 * Holds a partner profile's about section, read by a Moshi-generated adapter that maps the
 * snake_case JSON keys onto these properties.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Of these properties, only name is non-null and has no default value.
 */
@JsonClass(generateAdapter = true)
data class AboutResponse(

    @Json(name = "name")
    val name: String,
    @Json(name = "short_headline")
    val shortHeadLine: String = "",
    @Json(name = "info")
    val info: String = "",
    @Json(name = "image")
    val image: String? = "",
    @Json(name = "video_url")
    val videoUrl: String?,
    @Json(name = "terms_and_conditions")
    val termsAndConditions: String?,
)
