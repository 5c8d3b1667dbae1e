/*
 * Holds a discussion post returned after adding one. Each of the six fields maps a snake_case JSON
 * key, and none is nullable or defaulted, so every key must be present.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscussionAddPostDto(
    @Json(name = "body")
    val body: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "response_count")
    val responseCount: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "updated_at")
    val updatedAt: String,
)
