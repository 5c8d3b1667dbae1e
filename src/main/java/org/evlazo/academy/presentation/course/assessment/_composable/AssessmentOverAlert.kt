package org.evlazo.academy.presentation.course.assessment._composable

import androidx.compose.runtime.Composable

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoInfoAlertDialog

/**
 * Holds no state of its own; the open flag and the confirm action both come from the caller.
 */
@Composable
fun AssessmentOverAlert(
    dialogOpened: Boolean,
    onClick: () -> Unit
) {
    return WhoInfoAlertDialog(
        dialogOpened = dialogOpened,
        icon = R.drawable.ic_certificate,
        titleId = R.string.vle_success_microcredential_subtitle,
        textId = R.string.vle_success_microcredential_message,
        buttonTextId = R.string.general_ok,
        onAction = { onClick() }
    )
}
