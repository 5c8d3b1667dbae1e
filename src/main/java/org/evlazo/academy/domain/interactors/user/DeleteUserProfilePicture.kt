/*
 * Deletes the user's profile picture through the repository as a cold flow that emits Loading,
 * then Success with the response. Any error thrown by the repository is logged and turned into a
 * Failure carrying its message and throwable.
 */
package org.evlazo.academy.domain.interactors.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.response.constants.DeleteUserProfileResponse
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber
import javax.inject.Inject

class DeleteUserProfilePicture @Inject constructor(private val repository: UserRepository) {
    operator fun invoke(): Flow<Result<DeleteUserProfileResponse>> = flow {
        emit(Result.Loading)
        val value = repository.deleteUserProfilePicture()
        emit(Result.Success(value))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(message = it.message, throwable = it))
    }
}
