/*
 * Fetches the auth profile from the user repository as a cold flow that emits Loading and then
 * Success. Each collection repeats the request, and any upstream error is logged and emitted as
 * Failure.
 */
package org.evlazo.academy.domain.interactors.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.AuthProfileModel
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber
import javax.inject.Inject

class GetAuthProfile @Inject constructor(private val repository: UserRepository) {
    operator fun invoke(): Flow<Result<AuthProfileModel>> = flow {
        emit(Result.Loading)
        val value = repository.getAuthProfile()
        emit(Result.Success(value))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(message = it.message, throwable = it))
    }
}
