package org.evlazo.academy.presentation._app

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar

/**
 * Shows the status snack bar from the current main activity state. The dismiss and action handlers
 * get the same state and view model, and the duration is always Long.
 */
internal class WhoAppSnackBarHost(
    private val mainActivityState: MainActivityContract.MainActivityState,
    private val mainActivityViewModel: MainActivityViewModel
) {
    @Composable
    operator fun invoke(snackBarHost: SnackbarHostState) = ShowStatusSnackBar(
        showSnackBar = mainActivityState.isShowSnackBar,
        backgroundColor = mainActivityState.backgroundColor,
        snackBarIcon = mainActivityState.snackBarIcon,
        errorMessage = mainActivityState.errorMessage,
        isBoldStyle = mainActivityState.isBoldStyle,
        snackBarActionLabel = mainActivityState.snackBarActionLabel,
        actionLabelColor = mainActivityState.actionLabelColor,
        snackBarHostState = snackBarHost,
        snackBarDuration = SnackbarDuration.Long,
        onSnackBarDismiss = SnackBarDismissAction(
            mainActivityState = mainActivityState,
            mainActivityViewModel = mainActivityViewModel
        ),
        onSnackBarActionClick = SnackBarActionClick(
            mainActivityState = mainActivityState,
            mainActivityViewModel = mainActivityViewModel
        )
    )
}
