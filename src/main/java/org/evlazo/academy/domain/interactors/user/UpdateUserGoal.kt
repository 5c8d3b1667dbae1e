/*
 * Patches the user's goal through the repository and streams Loading, then the interests field of
 * the returned object as Success, or Failure if the call throws.
 */
package org.evlazo.academy.domain.interactors.user

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

/**
 * Interactor that sends the user's goals to be patched into the server
 *
 */
class UpdateUserGoal @Inject constructor(
    private val repo: UserRepository
) {
    fun execute(goal: String):
        Flow<Result<String>> = flow {
        emit(Result.Loading)
        repo.updateUserGoals(goal).let {
            // Only interests is passed on, and the rest of the returned object is dropped.
            emit(Result.Success( it.interests))
        }
    }.catch { e->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }


}
