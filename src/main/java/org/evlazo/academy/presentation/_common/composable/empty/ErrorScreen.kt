/*
 * Shows the given message as plain text, falling back to the general error string resource when
 * the message is null.
 */
package org.evlazo.academy.presentation._common.composable.empty

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

@Composable
fun ErrorScreen(messageText: String? = null) {
    Text(text = messageText ?: stringResource(R.string.general_error_occurred))
}
