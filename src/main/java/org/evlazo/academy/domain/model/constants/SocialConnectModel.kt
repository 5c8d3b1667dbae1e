/*
 * Holds one social login provider's connection state and converts it to its local storage entity.
 */
package org.evlazo.academy.domain.model.constants

import org.evlazo.academy.data.local.entity.SocialConnectEntity

data class SocialConnectModel(
    val connected: Boolean,
    val providerAlias: String,
    val social: Boolean,
    val providerName: String,
    val displayName: String
) {
    fun toEntity(): SocialConnectEntity {
        // Arguments are positional, so their order must match the SocialConnectEntity constructor.
        return SocialConnectEntity(connected, providerAlias, social, providerName, displayName)
    }
}
