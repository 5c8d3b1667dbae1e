/*
 * Declares the DTO for a discussion response, decoded by a Moshi-generated adapter, and maps both
 * single items and paginated pages of it into domain models.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.util.extensions.toDate

/**
 * Properties with defaults may be missing from the JSON, but id, author, body, created_at and
 * updated_at have none and must be present. The count is read from comment_count, not
 * response_count. authorPicture is nullable, so an explicit null is kept, while an absent key
 * gives an empty string.
 */
@JsonClass(generateAdapter = true)
data class DiscussionResponseDto(
    @Json(name = "id") val id: String,
    @Json(name = "author") val author: String,
    @Json(name = "author_role") val authorRole: String = "",
    @Json(name = "author_profile_image_url") val authorPicture: String? = "",
    @Json(name = "body") val body: String,
    @Json(name = "comment_count") val responseCount: Int = 0,
    @Json(name = "vote_count") val voteCount: Int = 0,
    @Json(name = "user_voted") val userVoted: Boolean = false,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String
)

/**
 * Copies the paging fields and converts each result in order, so an empty results list gives an
 * empty data list.
 */
fun PaginatedResponse<DiscussionResponseDto>.toDomainModel() =
    PaginatedModel(
        count = count,
        next = nextPage,
        previous = previousPage,
        data = results.map { it.toDomainModel() },
    )

/**
 * orEmpty turns an explicit null picture into an empty string, which matches what an absent key
 * already yields.
 */
fun DiscussionResponseDto.toDomainModel() =
    DiscussionResponseModel(
        id = id,
        authorName = author,
        authorRole = authorRole,
        authorPicture = authorPicture.orEmpty(),
        body = body,
        responseCount = responseCount,
        voteCount = voteCount,
        userVoted = userVoted,
        createdAt = createdAt.toDate(),
        updatedAt = updatedAt.toDate(),
    )
