/*
 * Fetches one discussion post by course and post id as a cold flow that emits Loading, then
 * Success with the repository's model.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetPost @Inject constructor(
    private val repo: DiscussionsRepository
) {
    fun execute(courseId: String, postId: String): Flow<Result<DiscussionPostModel>> = flow {
        emit(Result.Loading)
        emit(Result.Success(repo.getPost(courseId, postId)))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, it))
    }
}
