/*
 * Holds the server's reply for a generated credential and maps it to CredentialGenerationModel,
 * choosing the award type from the content type's slug.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

/**
 * Only downloadUrl and shareUrl may be null or absent in the JSON; every other property is a
 * required non-null value, so the adapter throws when one of them is missing.
 */
@JsonClass(generateAdapter = true)
data class CredentialGenerationResponse(
    @Json(name = "content_type") val contentType: ContentTypeResponse,
    @Json(name = "user") val user: UserResponse,
    @Json(name = "created") val created: String,
    @Json(name = "download_url") val downloadUrl: String?,
    @Json(name = "share_url") val shareUrl: String?,
    @Json(name = "uuid") val uuid: String,
) {

    /**
     * name joins the names with one space, so "Ada" and "Lovelace" give "Ada Lovelace". Absent
     * URLs are passed on as empty strings.
     */
    fun toDomainModel() = CredentialGenerationModel(
        user = CredentialGenerationModel.UserModel(
            username = user.username,
            email = user.email,
            firstname = user.firstname,
            lastname = user.lastname,
            name = String.format("%s %s", user.firstname, user.lastname)
        ),
        awardType = AchievementAwardType.getBySlug(contentType.slug),
        created = created,
        downloadUrl = downloadUrl.orEmpty(),
        shareUrl = shareUrl.orEmpty(),
        uuid = uuid
    )

    /**
     * Both name and slug are required strings in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class ContentTypeResponse(@Json(name = "name") val name: String, @Json(name = "slug") val slug: String)

    /**
     * A type separate from CredentialDetailResponse.UserResponse, with the same four JSON keys,
     * each a required string.
     */
    @JsonClass(generateAdapter = true)
    data class UserResponse(
        @Json(name = "username") val username: String,
        @Json(name = "email") val email: String,
        @Json(name = "first_name") val firstname: String,
        @Json(name = "last_name") val lastname: String
    )

}
