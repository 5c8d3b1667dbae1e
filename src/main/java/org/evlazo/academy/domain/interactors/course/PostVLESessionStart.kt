/*
 * Turns the repository's VLE session start call into a cold Flow. Each collection emits Loading,
 * calls the repository, and then emits Success with its model. Any exception thrown upstream is
 * logged and becomes a Failure.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.model.VLESessionStartModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class PostVLESessionStart @Inject constructor(private val repository: CourseRepository) {
    fun execute(
    ): Flow<Result<VLESessionStartModel>> {
        return flow {
            emit(Result.Loading)
            val model = repository.getVLESessionStart()
            emit(Result.Success(model))
        }.catch { e ->
            Timber.e(e)
            // This Failure comes after the Loading that was already emitted.
            emit(Result.Failure(e.message, e))
        }
    }
}
