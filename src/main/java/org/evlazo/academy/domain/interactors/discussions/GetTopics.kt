/*
 * Fetches a course's discussion categories on each collection, emitting Loading and then the list
 * as Success; any thrown error is logged with Timber and emitted as Failure carrying its message.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetTopics @Inject constructor(private val repo: DiscussionsRepository) {

    fun execute(courseId: String): Flow<Result<List<DiscussionTopicsModel>>> =
        flow {
            emit(Result.Loading)
            // There is no paging or caching here, so every collection calls the repository again.
            val models: List<DiscussionTopicsModel> = repo.getCategories(courseId)
            emit(Result.Success(models))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
}
