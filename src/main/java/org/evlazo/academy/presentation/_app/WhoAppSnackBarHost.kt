/*
 * Renders the app-level status snackbar by passing each field of a captured MainActivityState to
 * ShowStatusSnackBar, with dismiss and action handlers built from that same state and the view
 * model.
 */
package org.evlazo.academy.presentation._app

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar

/**
 * The state is fixed at construction, so showing updated snackbar content needs a new instance
 * built from the new state.
 */
internal class WhoAppSnackBarHost(
    private val mainActivityState: MainActivityContract.MainActivityState,
    private val mainActivityViewModel: MainActivityViewModel
) {
    /**
     * Duration is always Long here, whatever the state holds, and new handler objects are created
     * on every call.
     */
    @Composable
    operator fun invoke(snackBarHost: SnackbarHostState) = ShowStatusSnackBar(
        showSnackBar = mainActivityState.isShowSnackBar,
        backgroundColor = mainActivityState.backgroundColor,
        drawableIcon = mainActivityState.snackBarIcon,
        message = mainActivityState.errorMessage,
        setBoldStyle = mainActivityState.isBoldStyle,
        actionLabel = mainActivityState.snackBarActionLabel,
        actionLabelColor = mainActivityState.actionLabelColor,
        snackBarHostState = snackBarHost,
        snackBarDuration = SnackbarDuration.Long,
        onDismiss = HideSnackBarIfNotUnauthorized(
            mainActivityState = mainActivityState,
            mainActivityViewModel = mainActivityViewModel
        ),
        userAction = SnackBarActionHandler(
            mainActivityState = mainActivityState,
            mainActivityViewModel = mainActivityViewModel
        )
    )
}
