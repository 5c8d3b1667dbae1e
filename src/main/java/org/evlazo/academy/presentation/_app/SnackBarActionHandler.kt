package org.evlazo.academy.presentation._app

import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityState
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

/**
 * Snack bar action callback; the event it sends depends on the error code held in the state at
 * construction.
 */
class SnackBarActionHandler(
    private val mainActivityState: MainActivityState,
    private val mainActivityViewModel: MainActivityViewModel,
) : () -> Unit {
    override fun invoke() {
        when (mainActivityState.errorTypeCode) {
            // Unauthorized: logs out with isLoggedOut set and the without-session flag cleared.
            ErrorCode.UNAUTHORIZED_ERROR -> {
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateLogoutStatus(
                        isLoggedOut = true,
                        isLoggedOutWithoutSession = false,
                    ),
                )
            }

            // Unauthorized without data sets the without-session flag instead; the two flags are
            // never both true from this handler.
            ErrorCode.UNAUTHORIZED_ERROR_WITHOUT_DATA -> {
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateLogoutStatus(
                        isLoggedOut = false,
                        isLoggedOutWithoutSession = true,
                    ),
                )
            }

            else -> {
                // Any other error code only reports that the snack bar action was taken.
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateSnackBarAction(
                        snackBarAction = true,
                    ),
                )
            }
        }
    }
}
