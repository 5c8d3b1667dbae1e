/*
 * Serves a course's handouts as a cold Flow of Result. Collection emits Loading and then Success
 * with the repository model. A thrown exception is logged and turned into Failure, so collectors
 * never receive it.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressHandoutModel
import timber.log.Timber

class GetCourseProgressHandout @Inject constructor(
    private val repository: ProgressRepository
) {

    /**
     * Because catch follows flow, it only handles errors from the Loading emit or the repository
     * call. Errors thrown in the collector's own code are not caught here.
     */
    operator fun invoke(courseId: String): Flow<Result<ProgressHandoutModel>> = flow {
        emit(Result.Loading)
        val model = repository.getCourseHandouts(courseId)
        emit(Result.Success(model))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
