package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.constants.SocialConnectModel

/**
 * Only providerName has a default, so it alone may be missing from the JSON. The other four keys
 * are required.
 */
@JsonClass(generateAdapter = true)
data class SocialConnectResponse(
    @Json(name = "connected") val connected: Boolean,
    @Json(name = "providerAlias") val providerAlias: String,
    @Json(name = "social") val social: Boolean,
    @Json(name = "providerName") val providerName: String = "",
    @Json(name = "displayName") val displayName: String
) {
    /**
     * Each field is copied unchanged into the domain model.
     */
    fun toDomainModel(): SocialConnectModel {
        return SocialConnectModel(
            connected = connected,
            providerAlias = providerAlias,
            social = social,
            providerName = providerName,
            displayName = displayName
        )
    }
}
