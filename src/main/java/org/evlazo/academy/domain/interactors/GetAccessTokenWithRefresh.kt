/*
 * Refreshes the access token through the auth manager and reports, as a flow of results, whether a
 * usable access token came out of it. Without a refresh token it emits one Failure and stops;
 * otherwise it emits Loading, then one Success or Failure per value from the refresh request, then
 * a final Success. Any exception in the flow ends it with Success(false).
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetAccessTokenWithRefresh @Inject constructor(
    private val authManager: AuthManagerImpl
) {
    operator fun invoke(): Flow<Result<Boolean>> = flow {
        if (authManager.authState.refreshToken == null) {
            emit(Result.Failure("No refresh token available"))
            return@flow
        }
        emit(Result.Loading)

        var stateExpired = true
        authManager.createTokenRefreshRequest().collect { result ->
            when {
                result -> {
                    // Check if access token is expired or about to expire within next minute
                    val now = System.currentTimeMillis() + 60000
                    // A missing expiry time counts as 0, so it is treated as expired; a token
                    // expiring 30 seconds from now is also below now plus 60000 ms, so
                    // Success(false) is emitted.
                    stateExpired = (authManager.authState.accessTokenExpirationTime ?: 0L) < now
                    emit(Result.Success(!stateExpired))
                }
                else -> {
                    emit(Result.Failure())
                }
            }
        }
        // Repeats the last computed state after collection ends; if no refresh succeeded,
        // stateExpired stays true and this emits Success(false).
        emit(Result.Success(!stateExpired))
    }.catch { e ->
        Timber.e(e)
        // Errors are reported as Success(false) rather than Failure, so collectors only see that
        // no valid token is available.
        emit(Result.Success(false))
    }
}
