/*
 * Carries the list under the JSON "age" key as the data that MainConstantResponse declares.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeResponse(@Json(name = "age")
                   override val data: List<ConstantResponse>
): MainConstantResponse()
