/*
 * Carries one integer from JSON key "completion"; absent keys give 1.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletionResponseBody(
        @Json(name = "completion") val completion: Int = 1

)
