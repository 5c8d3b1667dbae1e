/*
 * JSON shape of a social login provider link, with a mapper copying every field into the domain
 * SocialConnectModel.
 */
package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.constants.SocialConnectModel

/**
 * Moshi generates the adapter at build time, so a providerName missing from the JSON takes the
 * empty default.
 */
@JsonClass(generateAdapter = true)
data class SocialConnectEntity(
    val connected: Boolean,
    val providerAlias: String,
    val social: Boolean,
    val providerName: String = "",
    val displayName: String
) {fun toDomainModel(): SocialConnectModel {
    return SocialConnectModel(
            connected = this.connected,
            providerAlias = this.providerAlias,
            social = this.social,
            providerName = this.providerName,
            displayName = this.displayName
    )
}

}
