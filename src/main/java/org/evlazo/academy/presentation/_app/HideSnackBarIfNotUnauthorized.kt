/*
 * Sends HideSnackBar unless the state's error code is UNAUTHORIZED_ERROR, in which case the snack
 * bar is left showing.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityState
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class HideSnackBarIfNotUnauthorized(
    private val mainActivityState: MainActivityState,
    private val mainActivityViewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        // Only this one code is excluded, so UNAUTHORIZED_ERROR_WITHOUT_DATA is hidden like any
        // other code.
        if (ErrorCode.UNAUTHORIZED_ERROR != mainActivityState.errorTypeCode) {
            mainActivityViewModel.onEvent(
                MainActivityEvents.HideSnackBar,
            )
        }
    }
}
