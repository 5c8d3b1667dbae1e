/*
 * Shows a fixed info dialog with the certificate icon, success title, message and OK button,
 * passing only visibility and the button callback through to WhoInfoAlertDialog.
 */
package org.evlazo.academy.presentation.course.assessment._composable

import androidx.compose.runtime.Composable

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoInfoAlertDialog

@Composable
fun AssessmentCongratulationAlert(
    dialogOpened: Boolean,
    onClick: () -> Unit
) {

    // Nothing here changes dialogOpened, so the caller must close the dialog itself in onClick.
    return WhoInfoAlertDialog(
        dialogOpened = dialogOpened,
        icon = R.drawable.ic_certificate,
        titleId = R.string.vle_success_microcredential_subtitle,
        textId = R.string.vle_success_microcredential_message,
        buttonTextId = R.string.general_ok,
        onAction = { onClick() }
    )
}
