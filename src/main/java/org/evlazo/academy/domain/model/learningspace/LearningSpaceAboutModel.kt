/*
 * Groups a learning space's profile fields. Only logo and the social networks list are non-null;
 * every other field, both flags included, may be null.
 */
package org.evlazo.academy.domain.model.learningspace

import org.evlazo.academy.data.network.response.partnerprofile.AboutResponse

data class LearningSpaceAboutModel(
    val name: String?,
    val orgShortName: String?,
    val about: AboutResponse?,
    val socialNetworks: List<LearningSpaceSocialNetworksModel>,
    val logo: String,
    val coverImage: String?,
    val isOneSocialNetworkAvailable: Boolean?,
    val isLearningSpaceEnabled: Boolean?
)
