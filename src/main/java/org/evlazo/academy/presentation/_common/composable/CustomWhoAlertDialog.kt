/*
 * Shows a modal dialog with an icon, an optional title, a body text, one or two action buttons and
 * an optional small hint, all read from resources except a body string that can be passed
 * directly. The caller owns visibility: the dialog is drawn only while showDialog is true, and
 * every close path calls onCloseDialog, which must set that flag to false. Which buttons appear is
 * decided by whether dismissTextId and onDismissAction are given.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * icon is the only resource with no default and is always drawn; confirmTextId falls back to the
 * platform's OK string.
 */
@Composable
fun CustomWhoAlertDialog(
    showDialog: Boolean,
    onCloseDialog: () -> Unit,
    @StringRes contentTextId: Int? = null,
    contentText: String? = null,
    @StringRes titleTextId: Int? = null,
    @StringRes hintTextId: Int? = null,
    @StringRes dismissTextId: Int? = null,
    onDismissAction: (() -> Unit)? = null,
    @StringRes confirmTextId: Int = android.R.string.ok,
    onConfirmAction: (() -> Unit)? = null,
    @DrawableRes icon: Int,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
) {
    // Everything composed inside, including the dialog content, lays out with this direction, so
    // passing LayoutDirection.Rtl mirrors the Start arrangement of the body row.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {

            // When false, nothing is composed, so the dialog keeps no state of its own between
            // showings.
            if (showDialog) {
                // A back press or a tap outside the dialog calls onCloseDialog through
                // onDismissRequest, without running onConfirmAction or onDismissAction.
                Dialog(onDismissRequest = onCloseDialog) {
                    // The 8dp rounded white background is drawn before the padding, so the 16dp
                    // inset sits inside the card; spacedBy puts a 16dp gap between each child
                    // below.
                    Column(
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The icon has a null content description, so accessibility services skip
                        // it.
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                        // With no titleTextId, no title element is composed and the body follows
                        // the icon directly.
                        if (titleTextId != null) {
                            Text(
                                text = stringResource(id = titleTextId),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.W600,
                                textAlign = TextAlign.Center
                            )
                        }
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // contentText wins over contentTextId; for example, passing both a
                            // string and an id shows the string, and passing neither shows an
                            // empty text that still takes a slot in the column spacing.
                            Text(
                                text = contentText
                                    ?: (if (contentTextId != null) stringResource(contentTextId) else ""),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Both null gives a single plain text button that only calls
                        // onCloseDialog; onConfirmAction is not run on this path even when one is
                        // passed.
                        if (dismissTextId == null && onDismissAction == null) {
                            TextButton(onClick = onCloseDialog) {
                                Text(
                                    text = stringResource(id = confirmTextId),
                                    color = MaterialTheme.colors.primary
                                )
                            }
                        } else {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Reached whenever a dismiss text or a dismiss action is given.
                                // Without onConfirmAction, the tap only closes the dialog. The
                                // confirm action runs before the dialog is closed.
                                TextButton(
                                    onClick = {
                                        onConfirmAction?.invoke()
                                        onCloseDialog()
                                    },
                                    shape = CircleShape,
                                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                                ) {
                                    Text(
                                        text = stringResource(id = confirmTextId),
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        color = Color.White
                                    )
                                }
                                // The dismiss button needs both the text and the action; with only
                                // one of them, the column holds just the filled confirm button.
                                if (dismissTextId != null && onDismissAction != null) {
                                    // Unlike the confirm button, this tap runs only
                                    // onDismissAction and does not call onCloseDialog, so the
                                    // action must close the dialog itself if that is wanted.
                                    OutlinedButton(
                                        onClick = { onDismissAction() },
                                        shape = CircleShape,
                                        border = BorderStroke(
                                            ButtonDefaults.OutlinedBorderSize,
                                            MaterialTheme.colors.primary
                                        )
                                    ) {
                                        Text(
                                            text = stringResource(id = dismissTextId),
                                            color = MaterialTheme.colors.primary,
                                        )
                                    }
                                    // This 40dp-wide, zero-height element also adds one more 4dp
                                    // gap from the column's spacing below the dismiss button.
                                    Spacer(modifier = Modifier.padding(horizontal = 20.dp))
                                }
                            }
                        }
                        // The hint is drawn last, under the buttons, with a 12sp line height equal
                        // to its font size so that wrapped lines stay tight.
                        if (hintTextId != null) {
                            Text(
                                text = stringResource(id = hintTextId),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Light,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp
                            )
                        }
                    }
                }
            }

    }
}

@Preview(showSystemUi = false)
@Composable
private fun WhoAlertDialogPreview() {
    WHOAcademyTheme {
    }
}
