/*
 * Carries the list under the JSON key roles as the data property that MainConstantResponse
 * declares.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleResponse(
    @Json(name = "roles") override val data: List<ConstantResponse>
):MainConstantResponse()
