/*
 * Shows a fixed info dialog with the timed-assessment failure icon, the warning title and
 * subtitle, and an OK button, delegating all rendering to WhoInfoAlertDialog.
 */
package org.evlazo.academy.presentation.course.assessment._composable

import androidx.compose.runtime.Composable

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoInfoAlertDialog

@Composable
fun AssessmentOverAlert(
    dialogOpened: Boolean,
    onClick: () -> Unit
) {
    // Visibility is controlled only by the caller's dialogOpened, and onClick runs whenever the
    // dialog's action fires.
    return WhoInfoAlertDialog(
        dialogOpened = dialogOpened,
        icon = R.drawable.ic_timed_assessment_failure,
        titleId = R.string.vle_timed_assessment_warning_title,
        textId = R.string.vle_timed_assessment_warning_sub_title,
        buttonTextId = R.string.general_ok,
        onAction = { onClick() }
    )
}
