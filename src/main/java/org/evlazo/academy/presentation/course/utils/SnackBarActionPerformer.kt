package org.evlazo.academy.presentation.course.utils

import androidx.compose.material.SnackbarHostState

/**
 * Performs the action of the snackbar currently shown by [snackBarHostState], if any.
 */
internal class SnackBarActionPerformer(private val snackBarHostState: SnackbarHostState) : () -> Unit {
    /**
     * Passed as the action button's onClick. performAction makes the pending showSnackbar return
     * ActionPerformed.
     */
    override fun invoke() {
        snackBarHostState.currentSnackbarData?.performAction()
    }
}
