/*
 * Carries a profile image URL read from the profile_image_url key, which must be present and
 * non-null.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePictureResponse(
    @Json(name = "profile_image_url") val profileImageUrl: String
)
