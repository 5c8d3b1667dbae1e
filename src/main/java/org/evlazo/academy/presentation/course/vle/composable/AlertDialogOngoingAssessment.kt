/*
 * Shows an exit-confirmation dialog for an ongoing assessment while any navigation other than NONE
 * is pending.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.runtime.Composable
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoAlertDialog

@Composable
fun AlertDialogOngoingAssessment(
    ongoingAssessmentPendingNavigation: OngoingAssessmentNavigation,
    hideDialog: () -> Unit,
    onConfirmAction: () -> Unit,
    onDismissAction: () -> Unit
) {
    // The dialog's confirm slot shows the cancel text and calls onDismissAction. Its dismiss slot
    // shows the continue text and calls onConfirmAction.
    WhoAlertDialog(
        showDialog = ongoingAssessmentPendingNavigation != OngoingAssessmentNavigation.NONE,
        setShowDialog = { hideDialog() },
        contentTextId = R.string.vle_assessment_exit_confirmation_title,
        confirmTextId = R.string.general_cancel,
        onConfirmAction = { onDismissAction() },
        dismissTextId = R.string.general_continue,
        onDismissAction = { onConfirmAction() }
    )
}
