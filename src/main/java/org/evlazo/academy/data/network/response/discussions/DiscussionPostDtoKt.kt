package org.evlazo.academy.data.network.response.discussions

import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.util.extensions.toDate

/**
 * Missing author, role or picture becomes an empty string, so the model never holds null for
 * these.
 */
fun DiscussionPostDto.toDomainModel(): DiscussionPostModel {
    return DiscussionPostModel(
        postId = this.id,
        postTitle = this.title,
        authorName = this.author ?: "",
        authorImageUrl = this.authorPicture ?: "",
        authorDesignation = this.authorRole ?: "",
        votes = this.voteCount,
        votedByUser = this.userVoted,
        postBody = this.body,
        responseCount = this.responseCount,
        createdAt = this.createdAt.toDate(),
        lastModified = this.updatedAt.toDate()
    )
}
