/*
 * Pairs an optional social network and url with an int order value.
 */
package org.evlazo.academy.domain.model.learningspace

import org.evlazo.academy.presentation._common.data.SocialNetworks

data class LearningSpaceSocialNetworksModel(
    val socialNetworks: SocialNetworks?,
    val url: String?,
    val order: Int
)
