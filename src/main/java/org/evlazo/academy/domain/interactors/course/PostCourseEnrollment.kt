/*
 * Enrolls in a course by id, emitting Loading and then Success with the repository's Boolean on
 * every collection.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PostCourseEnrollment @Inject constructor(private val repository: CourseRepository) {
    fun execute(id: String): Flow<Result<Boolean>> = flow {
        emit(Result.Loading)
        val response = repository.postCourseEnrollment(id)
        emit(Result.Success(response))
    }.catch { e ->
        Timber.e(e)
        // Exceptions from the repository call are logged and end the flow as one Failure.
        emit(Result.Failure(e.message, e))
    }
}
