/*
 * Reports through a flow whether the stored auth state needs a token refresh, emitting Loading
 * first.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetUserAlreadyConnected @Inject constructor(
        private val authManager: AuthManagerImpl
) {

    operator fun invoke(): Flow<Result<Boolean>> =
            flow {
                emit(Result.Loading)
                val authState = authManager.authState
                emit(Result.Success(authState.needsTokenRefresh))

            }.catch {
                Timber.e(it)
                // Errors are logged and reported as Success(false), so collectors never receive a
                // Failure from this flow.
                emit(Result.Success(false))
            }
}
