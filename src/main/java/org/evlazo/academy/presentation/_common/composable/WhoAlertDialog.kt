/*
 * Shows a Material alert dialog whose visibility belongs to the caller. It renders only while
 * showDialog is true, and each button first calls setShowDialog(false) and then its optional
 * action. All text comes from string resource ids, and the title and dismiss button are left out
 * when their ids are null.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun WhoAlertDialog(
  showDialog: Boolean,
  setShowDialog: (Boolean) -> Unit,
  contentTextId: Int,
  titleTextId: Int? = null,
  dismissTextId: Int? = null,
  onDismissAction: (() -> Unit)? = null,

  confirmTextId: Int = android.R.string.ok,
  onConfirmAction: (() -> Unit)? = null,

  layoutDirection: LayoutDirection = LayoutDirection.Ltr
) {
  // The direction is set around the whole dialog, so every nested button and text reads it. The
  // default is left-to-right.
  CompositionLocalProvider(
    LocalLayoutDirection provides layoutDirection
  ) {
    if (showDialog) {
      AlertDialog(
        onDismissRequest = { },

        confirmButton = {
          TextButton(
            onClick = {
              setShowDialog(false)
              onConfirmAction?.invoke()
            }
          ) {
            Text(
              text = stringResource(id = confirmTextId),
              color = MaterialTheme.colors.primary
            )
          }
        },
        modifier = Modifier.padding(8.dp),
        dismissButton = {
          if (dismissTextId != null) {
            // With a null dismissTextId the slot stays empty, leaving only the confirm button.
            TextButton(
              onClick = {
                setShowDialog(false)
                onDismissAction?.invoke()
              }
            ) {
              Text(
                text = stringResource(id = dismissTextId),
                color = MaterialTheme.colors.primary
              )
            }
          }
        },
        title = {
          if (titleTextId != null) {
            Text(text = stringResource(id = titleTextId))
          }
        },
        text = {
          Text(text = stringResource(id = contentTextId))
        }
      )
    }
  }
}

@Preview
@Composable
private fun WhoAlertDialogPreview() {
  WHOAcademyTheme {
  }
}
