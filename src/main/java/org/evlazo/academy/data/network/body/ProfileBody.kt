/*
 * Holds a user profile as a JSON object in which every property is nullable, so any key may be
 * missing or null without failing the parse. Each @Json name sets the wire key, for example
 * isAwardNameConfirmation is written as is_award_name_verified.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBody (
    @Json(name = "given_name")
    val firstName: String?,
    @Json(name = "family_name")
    val familyName: String?,
    @Json(name = "display_name")
    val publicName: String?,
    @Json(name = "gender")
    val gender: Int?,
    @Json(name = "udf_gender")
    val genderUdf: String?,
    @Json(name = "country")
    val country: Int?,
    @Json(name = "role")
    val role: Int?,
    @Json(name = "udf_role")
    val udf_role: String?,
    @Json(name = "role_tenure")
    val tenure: Int?,
    @Json(name = "education")
    val education: Int?,
    @Json(name = "experience")
    val experience: Int?,
    @Json(name = "affiliation")
    val affiliation: Int?,
    @Json(name = "date_of_birth")
    val dateOfBirth: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "onboarding")
    val onboarding: Boolean?,
    @Json(name = "is_award_name_verified")
    val isAwardNameConfirmation: Boolean?
)
