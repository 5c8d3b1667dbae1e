/*
 * Wraps a course due-date lookup in a cold Flow of Result states. Each collection emits Loading,
 * then Success with the repository model. If the upstream throws, it logs the error and emits
 * Failure instead.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressDueDateModel
import timber.log.Timber

class GetCourseProgressDues @Inject constructor(
    private val repository: ProgressRepository
) {

    /**
     * Nothing runs until collection, and each new collector repeats the repository call. A
     * collector sees Loading followed by exactly one terminal Success or Failure.
     */
    operator fun invoke(courseId: String): Flow<Result<ProgressDueDateModel>> = flow {
        emit(Result.Loading)
        val model = repository.getCourseDueDates(courseId)
        emit(Result.Success(model))
    }.catch { e ->
        Timber.e(e)
        // The message may be null, so the throwable is passed too.
        emit(Result.Failure(e.message, e))
    }
}
