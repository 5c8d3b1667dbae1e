/*
 * Builds the email step of multi-factor sign-in on CustomWhoAlertDialog, filling in title, hint,
 * button texts and mailbox icon from resources.
 */
package org.evlazo.academy.presentation._common.composable

import android.content.Context
import androidx.compose.runtime.Composable
import org.evlazo.academy.R
import org.evlazo.academy.util.IntentUtil
import org.evlazo.academy.util.extensions.stringArgResource

@Composable
fun MfaEmailDialog(
    showDialog: Boolean,
    emailPlaceholder: String,
    context: Context,
    onCloseDialog: () -> Unit
) = CustomWhoAlertDialog(
    showDialog = showDialog,
    onConfirmAction = {
        IntentUtil.launchEmailAppIntent(context)
    },
    onDismissAction = onCloseDialog,
    onCloseDialog = onCloseDialog,
    contentText = stringArgResource(
        R.string.mfa_dialog_email_description,
        emailPlaceholder
    ),
    confirmTextId = R.string.mfa_dialog_main_email_action,
    dismissTextId = R.string.general_dismiss,
    titleTextId = R.string.mfa_dialog_email_title,
    hintTextId = R.string.mfa_dialog_email_hint,
    icon = R.drawable.ic_mailbox
)
