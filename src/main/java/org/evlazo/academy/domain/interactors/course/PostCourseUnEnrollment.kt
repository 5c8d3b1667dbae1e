/*
 * Unenrolls from a course by id, emitting Loading and then a Failure or Success on each
 * collection.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PostCourseUnEnrollment @Inject constructor(private val repository: CourseRepository) {
    fun execute(id: String): Flow<Result<Boolean>> = flow {
        emit(Result.Loading)
        repository.postCourseUnEnrollment(id)
        // Success is always true once the call returns; whatever the repository returns is not
        // used.
        emit(Result.Success(true))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
