package org.evlazo.academy.presentation._common.composable

import androidx.compose.runtime.Composable
import org.evlazo.academy.R

//VARIANT: singletons
internal val whoInfoAlertDialogLambda: @Composable () -> Unit = {
    WhoInfoAlertDialog(
        dialogOpened = true,
        icon = R.drawable.ic_enrolled,
        titleId = R.string.course_enrolled_alert_title,
        textId = R.string.course_enrolled_alert_message,
        buttonTextId = R.string.general_ok,
        onAction = {  },
        onDismiss = {  },
    )
}
