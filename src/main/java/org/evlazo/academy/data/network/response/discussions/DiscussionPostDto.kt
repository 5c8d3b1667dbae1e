/*
 * Describes one discussion post from the network, including its author details and voting state.
 * Absent author keys default to an empty string, but an explicit JSON null yields null. Missing
 * counts default to 0, and user_voted defaults to false. Body, created_at, id, title and
 * updated_at have no default, so those keys must be present.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscussionPostDto(
    @Json(name = "author")
    val author: String? = "",
    @Json(name = "author_role")
    val authorRole: String? = "",
    @Json(name = "author_profile_image_url")
    val authorPicture: String? = "",
    @Json(name = "body")
    val body: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "response_count")
    val responseCount: Int = 0,
    @Json(name = "vote_count")
    val voteCount: Int = 0,
    @Json(name = "user_voted")
    val userVoted: Boolean = false,
    @Json(name = "title")
    val title: String,
    @Json(name = "updated_at")
    val updatedAt: String,
)
