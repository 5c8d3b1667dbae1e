package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel

/**
 * logo and social_networks are non-null and have no default, so the generated adapter rejects JSON
 * where either is missing. cover_image falls back to an empty string and is_learning_space_enabled
 * to true when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class LearningSpaceAboutResponse (
    @Json(name="name")
    val name: String?,
    @Json(name="org_short_name")
    val orgShortName: String?,
    @Json(name="about")
    val about: AboutResponse?,
    @Json(name="social_networks")
    val socialNetworks: List<SocialNetworksResponse>,
    @Json(name="logo")
    val logo: String,//image
    @Json(name="cover_image")
    val coverImage: String? = "",//image
    @Json(name="is_learning_space_enabled")
    val isLearningSpaceEnabled: Boolean = true
){
    /**
     * isOneSocialNetworkAvailable is true only if some social network has a non-empty url. An empty list gives false.
     */
    fun toDomainModel(): LearningSpaceAboutModel {
        return LearningSpaceAboutModel(
            name = name ?: "",
            orgShortName = orgShortName ?: "",
            about = about,
            socialNetworks = socialNetworks.map { it.toDomainModel() },
            logo = logo,
            coverImage = coverImage,
            isOneSocialNetworkAvailable = socialNetworks.any { !it.url.isNullOrEmpty() },
            isLearningSpaceEnabled = isLearningSpaceEnabled
        )
    }
}
