package org.evlazo.academy.data.network.response.discussions

import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.util.extensions.toDate

/**
 * count and the page links pass through unchanged. Only results are converted, one by one, so an
 * empty list stays empty.
 */
fun PaginatedResponse<DiscussionResponseDto>.toDomainModel() =
    PaginatedModel(
        count = count,
        nextPage = nextPage,
        previousPage = previousPage,
        results = results.map { it.toDomainModel() },
    )

/**
 * A null authorPicture becomes an empty string, so the domain model never holds null there.
 */
fun DiscussionResponseDto.toDomainModel() =
    DiscussionResponseModel(
        id = id,
        author = author,
        authorRole = authorRole,
        authorPicture = authorPicture.orEmpty(),
        body = body,
        responseCount = responseCount,
        voteCount = voteCount,
        userVoted = userVoted,
        createdAt = createdAt.toDate(),
        updatedAt = updatedAt.toDate(),
    )
