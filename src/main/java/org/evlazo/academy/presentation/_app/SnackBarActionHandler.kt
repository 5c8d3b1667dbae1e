/*
 * Chooses what happens after a snack bar action from the error code in the given
 * MainActivityState. The two unauthorized codes send UpdateLogoutStatus with opposite flag pairs,
 * and every other code sends UpdateSnackBarAction. It reads the same errorTypeCode field as
 * HideSnackBarIfNotUnauthorized, which treats only UNAUTHORIZED_ERROR specially. Unlike the other
 * handlers here, this class is public.
 */
package org.evlazo.academy.presentation._app

import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityState
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

class SnackBarActionHandler(
    private val mainActivityState: MainActivityState,
    private val mainActivityViewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        when (mainActivityState.errorTypeCode) {
            // Unauthorized: logs out through the session end.
            ErrorCode.UNAUTHORIZED_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateLogoutStatus(
                        withSession = true,
                        isLogout = false,
                    ),
                )
            }

            // Unauthorized without data logs out without a session end; the two flags are never
            // both true from this handler.
            ErrorCode.UNAUTHORIZED_ERROR_WITHOUT_DATA -> {
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateLogoutStatus(
                        withSession = false,
                        isLogout = true,
                    ),
                )
            }

            else -> {
                // Any code other than the two unauthorized ones lands here, so a new error code
                // needs its own branch above to be handled differently.
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateSnackBarAction(
                        snackBarAction = true,
                    ),
                )
            }
        }
    }
}
