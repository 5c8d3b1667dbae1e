/*
 * A use case that wraps the repository's course progress call in a cold flow. It emits Loading,
 * then Success with the model, or Failure if the call throws; each collection repeats the call.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import timber.log.Timber

class GetCourseProgress @Inject constructor(
    private val repository: ProgressRepository
) {
    operator fun invoke(
            courseId: String
    ): Flow<Result<ProgressCourseModel>> = flow<Result<ProgressCourseModel>> {

        emit(Result.Loading)
        val courseData = repository.getCourseProgress(
            courseId
        )
        emit(Result.Success(courseData))
    }.catch { e ->
        Timber.e(e)
        // This catch sits upstream, so a repository exception becomes a Failure after Loading was
        // already emitted. Failure carries a message that may be null plus the throwable.
        // Exceptions thrown by collectors are not caught here.
        emit(Result.Failure(e.message, e))
    }
}
