/*
 * Holds profile data read from JSON. interests and profileImageUrl may be null, the other three
 * fields are required, and isAwardNameConfirmation comes from is_award_name_verified.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthProfileResponse(
    @Json(name = "interests")
    val interests: String?,
    @Json(name = "is_enrolled")
    val isEnrolled: Boolean,
    @Json(name = "name")
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String?,
    @Json(name = "is_award_name_verified")
    val isAwardNameConfirmation: Boolean
)
