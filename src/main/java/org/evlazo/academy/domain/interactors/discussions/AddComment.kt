/*
 * Sends a reply to an existing discussion response and reports progress as a cold flow: Loading
 * first, then Success with the repository's model, or Failure wrapping any exception thrown above
 * the catch.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.network.body.CourseCommentBody
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager

import timber.log.Timber

class AddComment @Inject constructor(
    private val repo: DiscussionsRepository,
    private val manager: TeamManager
){
    operator fun invoke(courseId: String, responseId: String, body: String): Flow<Result<DiscussionResponseModel?>> = flow {
        emit(Result.Loading)
        val courseCommentBody = CourseCommentBody(courseId, responseId, body)
        val response = repo.addComments(courseCommentBody)
        // Reached only when addComments returns, so a failed request never reaches the team
        // manager; a throw here still ends in Failure.
        manager.addOneReplyToReply(responseId)
        emit(Result.Success(value = response))

    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(message = e.message, throwable = e))
    }
}
