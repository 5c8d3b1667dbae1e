/*
 * Builds the multi-factor setup prompt on CustomWhoAlertDialog: the caller decides what confirming
 * does, dismissing and closing both run onCloseDialog, and no hint text is passed, unlike the
 * email dialog.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

@Composable
fun MfaSetUpDialog(
    showDialog: Boolean,
    onCloseDialog: () -> Unit,
    onConfirmAction: () -> Unit

) = CustomWhoAlertDialog(
    showDialog = showDialog,
    onConfirmAction = onConfirmAction,
    onDismissAction = onCloseDialog,
    onCloseDialog = onCloseDialog,
    contentText = stringResource(R.string.mfa_set_up_description),
    confirmTextId = R.string.mfa_set_up_main_action,
    dismissTextId = R.string.general_dismiss,
    titleTextId = R.string.mfa_set_up_title,
    icon = R.drawable.ic_shield,
)
