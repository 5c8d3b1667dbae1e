/*
 * Reads a social network link (name, nullable url, order) through a generated Moshi adapter and
 * turns it into a learning-space domain model.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSocialNetworksModel
import org.evlazo.academy.presentation._common.data.SocialNetworks

@JsonClass(generateAdapter = true)
data class SocialNetworksResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String?,
    @Json(name = "order")
    val order: Int
) {
    fun toDomainModel(): LearningSpaceSocialNetworksModel {
        // The name string is resolved through SocialNetworks.getSocialNetworks, while url and
        // order pass through unchanged.
        return LearningSpaceSocialNetworksModel(
            socialNetworks = SocialNetworks.getSocialNetworks(name),
            url = url,
            order = order
        )
    }
}
