package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default and none is nullable, so any missing or null key fails parsing in
 * DiscussionTopicDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class DiscussionTopicDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "response_count")
    val responseCount: Int,
    @Json(name = "last_activity_at")
    val lastActivityAt: String,
)
