/*
 * Reads the user's onboarding status from the user repository and exposes it as a flow that emits
 * Loading first, then Success with the stored value, or Failure if the read throws.
 */
package org.evlazo.academy.domain.interactors.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetUserOnboardedStatus @Inject constructor(
    private val userRepository: UserRepository
) {
    fun execute(): Flow<Result<Boolean>> {
        return flow<Result<Boolean>> {
            emit(Result.Loading)
            val isOnboardingDone = userRepository.getUserOnboardedStatus()
            emit(Result.Success(isOnboardingDone))
        }.catch<Result<Boolean>> { error ->
            Timber.e(error)
            // The error message may be null, so the throwable is passed along as well.
            emit(Result.Failure(error.message, error))
        }
    }
}
