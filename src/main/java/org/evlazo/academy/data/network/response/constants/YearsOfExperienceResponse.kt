/*
 * Holds the list read under the JSON key role_tenures, exposed as the inherited data property.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YearsOfExperienceResponse(
    @Json(name = "role_tenures")
    override val data: List<ConstantResponse>
) : MainConstantResponse()
