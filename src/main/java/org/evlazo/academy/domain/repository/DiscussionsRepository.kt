/*
 * Declares the course discussion contract: topics per course, paginated posts within a topic,
 * paginated responses to a post and sub-responses, single post lookup, deletion, voting, and
 * creation of posts, responses and comments. Reads walk downward from course to topic to post to
 * response. Creation calls take a request body rather than separate ids.
 */
package org.evlazo.academy.domain.repository

import org.evlazo.academy.data.network.body.CourseCommentBody
import org.evlazo.academy.data.network.body.CoursePostBody
import org.evlazo.academy.data.network.body.CourseResponseBody
import org.evlazo.academy.data.network.response.discussions.DiscussionVoteDto
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel

interface DiscussionsRepository {

    suspend fun getCategories(courseId: String): List<DiscussionTopicsModel>

    suspend fun getAllPostsFromCategory(
        courseId: String,
        topicId: String,
        page: Int,
    ): PaginatedModel<DiscussionTopicModel>

    suspend fun getPostResponses(
        postId: String,
        page: Int,
    ): PaginatedModel<DiscussionResponseModel>

    /**
     * Takes a page number yet returns a plain list with no pagination data, so callers cannot read
     * paging state from the result.
     */
    suspend fun getSubPostResponses(
        responseId: String,
        page: Int,
    ): List<DiscussionResponseModel>

    suspend fun getPost(
        courseId: String,
        postId: String,
    ): DiscussionPostModel

    suspend fun deleteResponse(
        courseId: String,
        postId: String,
        responseId: String,
    ): String

    // api call to handle add or remove vote.
    suspend fun addVoteOnPost(
        courseId: String,
        postId: String,
    ): DiscussionVoteDto

    /**
     * Voting is split into separate add and remove calls for posts and for responses. Each returns
     * a DiscussionVoteDto, a network-layer type rather than a domain model.
     */
    suspend fun removeVoteOnPost(
        courseId: String,
        postId: String,
    ): DiscussionVoteDto

    suspend fun addVoteOnResponse(
        courseId: String,
        responseId: String,
    ): DiscussionVoteDto

    suspend fun removeVoteOnResponse(
        courseId: String,
        responseId: String,
    ): DiscussionVoteDto

    /**
     * Returns only a Boolean, while addResponse and addComments return a DiscussionResponseModel.
     */
    suspend fun addPost(
        post: CoursePostBody,
    ): Boolean

    suspend fun addResponse(
        response: CourseResponseBody,
    ): DiscussionResponseModel

    suspend fun addComments(
        comment: CourseCommentBody,
    ): DiscussionResponseModel
}
