/*
 * Exposes fetching a course's progress update as a cold flow: each collection emits Loading, then
 * Success with the model the repository returns.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseUpdateModel
import timber.log.Timber

class GetCourseProgressUpdate @Inject constructor(
    private val repository: ProgressRepository
) {
    operator fun invoke(courseId: String): Flow<Result<ProgressCourseUpdateModel>> = flow {
        emit(Result.Loading)
        val model = repository.getCourseProgressUpdate(courseId)
        emit(Result.Success(model))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, throwable = it))
    }
}
