/*
 * Checks network availability once and reports it as a Result flow: Loading, then Success with the
 * boolean, or Failure if the check throws. When the device is offline, the no-connection error is
 * reported on a separate IO coroutine, so Success is emitted without waiting for it.
 */
package org.evlazo.academy.domain.interactors.common

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class IsDeviceConnected @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val errorHandler: ErrorHandler,
) {

    operator fun invoke(): Flow<Result<Boolean>> = flow<Result<Boolean>> {
        emit(Result.Loading)
        val state = networkHandler.isNetworkAvailable()

        // Report the missing connection in the background without delaying the result
        CoroutineScope(Dispatchers.IO).launch {
            if (!state) errorHandler.errorType(ErrorCode.NO_NETWORK_CONNECTION)
        }

        emit(Result.Success(state))

    }.catch {
        Timber.e(it)
        // The catch only covers the flow body, so it does not handle errors thrown inside the
        // launched coroutine.
        emit(Result.Failure(it.message, it))
    }
}
