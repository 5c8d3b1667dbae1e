/*
 * Wraps the repository's completion lookup for one course, sequence and unit in a Result flow:
 * Loading first, then Success with the repository's boolean, or a logged Failure carrying the
 * exception's message and the exception itself.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCourseCompletionState @Inject constructor(private val repository: CourseRepository) {

    operator fun invoke(courseId: String, sequenceId: String, unitId: String): Flow<Result<Boolean>> = flow<Result<Boolean>> {
        emit(Result.Loading)
        val state = repository.getCourseCompletionState(courseId, sequenceId, unitId)
        emit(Result.Success(state))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
