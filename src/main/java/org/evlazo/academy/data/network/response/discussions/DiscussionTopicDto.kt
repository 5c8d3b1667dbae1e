/*
 * Defines the discussion topic payload read from the network and maps a paginated page of them
 * into a PaginatedModel of DiscussionTopicModel, carrying count and the next and previous links
 * across unchanged.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.util.extensions.toDate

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

fun PaginatedResponse<DiscussionTopicDto>.toDomainModel() =
    PaginatedModel(
        count = count,
        next = nextPage,
        previous = previousPage,
        data = results.map {
            /**
             * lastActivityAt is converted by toDate only here; the DTO itself keeps the raw
             * string.
             */
            DiscussionTopicModel(it.id, it.title, it.body, it.responseCount, it.lastActivityAt.toDate())
        },
    )
