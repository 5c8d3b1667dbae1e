/*
 * Fetches the units of one course sequence straight from the repository, with no cache check, as a
 * flow of Loading followed by Success or, on any exception, a logged Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetCourseSequence @Inject constructor(
    private val repo: CourseRepository
) {
    fun execute(
        sequenceId: String
    ): Flow<Result<List<CourseUnitModel>>> = flow {
        emit(Result.Loading)
        val result = repo.getCourseSequence(sequenceId)
        emit(Result.Success(result))
    }.catch { throwable ->
        Timber.e(throwable)
        // Failure carries the message, which may be null, along with the throwable.
        emit(Result.Failure(throwable.message, throwable))
    }
}
