/*
 * One progressive file entry, holding a nullable url.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json

data class Progressive(
    @Json(name = "url")
    val url: String?
)
