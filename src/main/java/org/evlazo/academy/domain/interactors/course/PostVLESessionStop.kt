/*
 * Wraps the repository's VLE session stop call for the given session id in a cold Flow. The Flow
 * emits Loading and then Success with the returned model, or it logs the exception and emits
 * Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.model.VLESessionStopModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PostVLESessionStop @Inject constructor(private val repository: CourseRepository) {
    fun execute(sessionId: String): Flow<Result<VLESessionStopModel>> {
        return flow {
            emit(Result.Loading)
            val model = repository.getVLESessionStop(sessionId)
            emit(Result.Success(model))
        }.catch { e ->
            Timber.e(e)
            // Throwable.message is nullable, so the throwable is passed along as well.
            emit(Result.Failure(e.message, e))
        }
    }
}
