/*
 * Converts a decoded DiscussionPostDto into the domain DiscussionPostModel, replacing null author
 * fields with empty strings and parsing both timestamps through toDate.
 */
package org.evlazo.academy.data.network.response.discussions

import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.util.extensions.toDate

/**
 * The DTO's responseCount, read from the response_count key, becomes commentCount in the model.
 */
fun DiscussionPostDto.toDomainModel(): DiscussionPostModel {
    return DiscussionPostModel(
        id = this.id,
        title = this.title,
        authorName = this.author ?: "",
        authorPicture = this.authorPicture ?: "",
        authorRole = this.authorRole ?: "",
        voteCount = this.voteCount,
        userVoted = this.userVoted,
        body = this.body,
        commentCount = this.responseCount,
        createdAt = this.createdAt.toDate(),
        updatedAt = this.updatedAt.toDate()
    )
}
