/*
 * Adds a response to a discussion post in the same way as the comment flow: Loading, then Success
 * with the repository's model, or Failure from the catch.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.network.body.CourseResponseBody
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager

import timber.log.Timber

class AddResponse @Inject constructor(
    private val repo: DiscussionsRepository,
    private val manager: TeamManager
){
    operator fun invoke(courseId: String, postId: String, body: String): Flow<Result<DiscussionResponseModel?>> = flow {
        emit(Result.Loading)
        val courseResponseBody = CourseResponseBody(courseId, postId, body)
        val response = repo.addResponse(courseResponseBody)
        // Called with the post id only after addResponse returns without throwing; a throw from
        // either call yields Failure instead of Success.
        manager.addOneReply(postId)
        emit(Result.Success(value = response))

    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(message = e.message, throwable = e))
    }
}
