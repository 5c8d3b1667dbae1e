/*
 * Holds one user profile decoded by Moshi from a JSON object, with each snake_case key mapped
 * through its @Json name to a Kotlin property. Values stay in raw form: created, modified and
 * date_of_birth remain unparsed strings. The age, gender, role and country objects decode into
 * their own response types, and social_connect decodes into a list of SocialConnectResponse items.
 * Gender and role come both as an object and as a separate free-text udf string.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.data.network.response.constants.ConstantResponse
import org.evlazo.academy.data.network.response.constants.CountryResponse
import org.evlazo.academy.data.network.response.constants.SocialConnectResponse

/**
 * Moshi generates this adapter at build time. Only id, keycloak_ref and social_connect are
 * non-null, so the generated adapter rejects a payload where any of them is missing or null,
 * though an empty social_connect array is accepted. Since no property has a default, every other
 * key may be absent or null and then reads as null.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    // user profile
    @Json(name = "age") val age: ConstantResponse?,
    @Json(name = "country") val country: CountryResponse?,
    @Json(name = "created") val created: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "email_verified") val emailVerified: Boolean?,
    @Json(name = "is_vle_new_user") val isVleNewUser: Boolean?,
    @Json(name = "family_name") val familyName: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "date_of_birth") val dateOfBirth: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "gender") val gender: ConstantResponse?,
    @Json(name = "udf_gender") val genderUdf: String?,
    @Json(name = "given_name") val givenName: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "interests") val interests: String?,
    @Json(name = "keycloak_ref") val keycloakRef: String,
    @Json(name = "modified") val modified: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "preferred_username") val preferredUsername: String?,
    @Json(name = "profile_image_url") val profilePic: String?,
    @Json(name = "role") val role: ConstantResponse?,
    @Json(name = "role_tenure") val roleTenure: ConstantResponse?,
    @Json(name = "affiliation") val affiliation: ConstantResponse?,
    @Json(name = "experience") val experience: ConstantResponse?,
    @Json(name = "education") val education: ConstantResponse?,
    @Json(name = "udf_role") val roleUdf: String?,
    @Json(name = "language") val languageCode: String?,
    @Json(name = "onboarding") val onboarding: Boolean?,
    @Json(name = "is_news_letter") val isNewsLetter: Boolean?,
    @Json(name = "is_private") val isPrivate: Boolean?,
    @Json(name = "is_active") val isActive: Boolean?,
    @Json(name = "is_deleted") val isDeleted: Boolean?,
    @Json(name = "is_award_name_verified") val isAwardNameVerified: Boolean?,
    // social
    @Json(name = "social_connect") val socialConnectList: List<SocialConnectResponse>
)
