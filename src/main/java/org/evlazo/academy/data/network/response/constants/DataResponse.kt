/*
 * Wraps a payload of any type under the single JSON key "data".
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataResponse<out T> (
	@Json(name = "data")
	val data: T
)
