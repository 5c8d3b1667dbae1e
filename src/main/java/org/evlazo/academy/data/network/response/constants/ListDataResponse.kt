/*
 * Models a JSON object whose "data" array holds items of T, together with an optional "count".
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ListDataResponse<T>(
    @Json(name = "data") val data: List<T>,
    @Json(name = "count") val count: Int?
)
