package org.evlazo.academy.data.repository

import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.body.CourseCommentBody
import org.evlazo.academy.data.network.body.CoursePostBody
import org.evlazo.academy.data.network.body.CourseResponseBody
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.data.network.response.constants.PaginatedResponse
import org.evlazo.academy.data.network.response.discussions.DiscussionAddPostDto
import org.evlazo.academy.data.network.response.discussions.DiscussionPostDto
import org.evlazo.academy.data.network.response.discussions.DiscussionResponseDto
import org.evlazo.academy.data.network.response.discussions.DiscussionTopicDto
import org.evlazo.academy.data.network.response.discussions.DiscussionTopicsDto
import org.evlazo.academy.data.network.response.discussions.DiscussionVoteDto
import org.evlazo.academy.data.network.response.discussions.toDomainModel
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.domain.repository.DiscussionsRepository

/**
 * Every call goes through requestWithTokenAndCookie from BaseRepository. The first lambda makes
 * the request and is handed the header map. The second lambda turns the typed response into the
 * value that is returned. The explicit type on each mapper parameter picks the response type the
 * call is decoded into.
 */
class DiscussionsRepositoryImpl(
    private val apiClient: WhoApiClient,
    networkHandler: NetworkHandler,
    authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler,
) : DiscussionsRepository, BaseRepository(networkHandler, authService.authManager, cookieManager, errorHandler) {

    /**
     * Returns one domain model per topic group in the list under data, so an empty list from the
     * server gives an empty result.
     */
    override suspend fun getCategories(
        courseId: String,
    ): List<DiscussionTopicsModel> {
        return requestWithTokenAndCookie(
            { headers -> apiClient.getCategories(headers, courseId) },
            { response: ListDataResponse<DiscussionTopicsDto> -> response.data.map { it.toDomainModel() } },
        )
    }

    /**
     * The page number goes to the request unchanged, and the whole paginated wrapper is mapped, so
     * callers get the page data together with the topic items.
     */
    override suspend fun getAllPostsFromCategory(
        courseId: String,
        topicId: String,
        page: Int,
    ): PaginatedModel<DiscussionTopicModel> {
        // Decoded as DataResponse wrapping a PaginatedResponse, so the paging fields survive into
        // PaginatedModel.
        return requestWithTokenAndCookie(
            { headers -> apiClient.getTopic(headers, courseId, topicId, page) },
            { response: DataResponse<PaginatedResponse<DiscussionTopicDto>> -> response.data.toDomainModel() },
        )
    }

    /**
     * The post is fetched by postId alone, as the request lambda shows.
     */
    override suspend fun getPost(
        courseId: String,
        postId: String,
    ): DiscussionPostModel {
        return requestWithTokenAndCookie(
            { headers -> apiClient.getPost(headers, postId) },
            { response: DataResponse<DiscussionPostDto> -> response.data.toDomainModel() },
        )
    }

    /**
     * Works like getAllPostsFromCategory but for the responses under one post, again keeping the
     * pagination.
     */
    override suspend fun getPostResponses(
        postId: String,
        page: Int,
    ): PaginatedModel<DiscussionResponseModel> {
        return requestWithTokenAndCookie(
            { headers -> apiClient.getPostResponses(headers, postId, page) },
            { response: DataResponse<PaginatedResponse<DiscussionResponseDto>> -> response.data.toDomainModel() },
        )
    }

    /**
     * The return type is inferred from the mapper as Boolean. It is true only when the server
     * returns a post id that is not blank, so an id of "" or "  " yields false.
     */
    override suspend fun addPost(post: CoursePostBody) = requestWithTokenAndCookie(
        { headers -> apiClient.postPost(headers, post) },
        { response: DataResponse<DiscussionAddPostDto> -> response.data.id.isNotBlank() },
    )

    /**
     * The mapper parameter is named result because response is already the name of the method
     * parameter.
     */
    override suspend fun addResponse(response: CourseResponseBody): DiscussionResponseModel {
        return requestWithTokenAndCookie(
            { headers -> apiClient.postResponse(headers, response) },
            { result: DataResponse<DiscussionResponseDto> -> result.data.toDomainModel() },
        )
    }

    /**
     * Decodes the created comment into the same response DTO as addResponse, so comments and
     * responses share DiscussionResponseModel.
     */
    override suspend fun addComments(comment: CourseCommentBody): DiscussionResponseModel {
        return requestWithTokenAndCookie(
            { headers -> apiClient.postComments(headers, comment) },
            { response: DataResponse<DiscussionResponseDto> -> response.data.toDomainModel() },
        )
    }

    /**
     * Returns the raw body as a String, because the mapper is typed String and passes its input
     * through unchanged.
     */
    override suspend fun deleteResponse(
        courseId: String,
        postId: String,
        responseId: String,
    ): String {
        return requestWithTokenAndCookie(
            { headers -> apiClient.deleteResponse(headers, courseId, postId, responseId) },
            { response: String -> response },
        )
    }

    override suspend fun getSubPostResponses(
        responseId: String,
        page: Int,
    ): List<DiscussionResponseModel> {
        // Unlike getPostResponses, only the results list is mapped and the paging fields are
        // dropped, so this value alone does not show whether more pages exist.
        return requestWithTokenAndCookie(
            { headers -> apiClient.getSubPostResponses(headers, responseId, page) },
            { response: DataResponse<PaginatedResponse<DiscussionResponseDto>> -> response.data.results.map { it.toDomainModel() } },
        )
    }

    /**
     * The vote DTO from data is returned without domain mapping, so callers get the network type
     * directly.
     */
    override suspend fun addVoteOnPost(
        courseId: String,
        postId: String,
    ): DiscussionVoteDto {
        return requestWithTokenAndCookie(
            { headers -> apiClient.addVoteOnPost(headers, courseId, postId) },
            { response: DataResponse<DiscussionVoteDto> -> response.data },
        )
    }

    /**
     * Same request shape and result as addVoteOnPost, but calls the removal endpoint.
     */
    override suspend fun removeVoteOnPost(
        courseId: String,
        postId: String,
    ): DiscussionVoteDto {
        return requestWithTokenAndCookie(
            { headers -> apiClient.removeVoteOnPost(headers, courseId, postId) },
            { response: DataResponse<DiscussionVoteDto> -> response.data },
        )
    }

    /**
     * Votes on a response rather than a post; the DTO is returned unmapped, as with post votes.
     */
    override suspend fun addVoteOnResponse(
        courseId: String,
        responseId: String,
    ): DiscussionVoteDto {
        return requestWithTokenAndCookie(
            { headers -> apiClient.addVoteOnResponse(headers, courseId, responseId) },
            { response: DataResponse<DiscussionVoteDto> -> response.data },
        )
    }

    /**
     * Mirrors addVoteOnResponse, removing the vote through the matching endpoint.
     */
    override suspend fun removeVoteOnResponse(
        courseId: String,
        responseId: String,
    ): DiscussionVoteDto {
        return requestWithTokenAndCookie(
            { headers -> apiClient.removeVoteOnResponse(headers, courseId, responseId) },
            { response: DataResponse<DiscussionVoteDto> -> response.data },
        )
    }
}
