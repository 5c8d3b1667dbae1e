/*
 * Shows a modal card confirming that an unenrollment finished, with an icon row, an optional
 * title, body text and an optional action button. Whether it is visible depends only on the
 * caller's dialogOpened flag, so the caller must set that flag to false inside a callback to close
 * it. The close icon and the button both call onAction. onDismissAction is wired only to the
 * dialog's dismiss request. A preview function renders the dialog with sample resources.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.KeepDiscoveringFlatButton
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * Icons, body text and button label are passed as resource ids, not as text. The title can come
 * from either titleId or a plain title string.
 */
@Composable
fun UnEnrollSuccessDialog(
    dialogOpened: Boolean,
    @DrawableRes icon: Int,
    @DrawableRes iconClose: Int,
    @StringRes titleId: Int? = null,
    title: String? = null,
    @StringRes contentText: Int,
    @StringRes buttonTextId: Int?,
    onAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
) {
    // When this is false nothing is composed, so the composable keeps no open or closed state of
    // its own.
    if (dialogOpened) {
        Dialog(
            onDismissRequest = {
                onDismissAction?.invoke()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth(1F),
                shape = RoundedCornerShape(16.dp),
                elevation = 5.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // End arrangement pushes both images to the right edge. The 100dp end
                        // padding on the first icon keeps a fixed gap between it and the close
                        // icon.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painterResource(id = icon),
                                null,
                                modifier = Modifier
                                    .padding(top = 20.dp, end = 100.dp)
                            )
                            // The close icon calls the same onAction as the button, so the caller
                            // receives the same callback from either tap.
                            Image(
                                painterResource(id = iconClose),
                                null,
                                modifier = Modifier
                                    .clickable { onAction?.invoke() }
                            )
                        }
                    }
                    // The spacer has no size of its own, so its 24dp padding is what creates the
                    // vertical gap.
                    Spacer(modifier = Modifier.padding(bottom = 24.dp))
                    // The title is chosen in order: a non-null titleId wins, then a non-null title
                    // string. If both are null, no title is drawn and the body text follows
                    // straight after the spacer.
                    if (titleId != null) {
                        Text(
                            text = stringResource(titleId),
                            modifier = Modifier.padding(top = 8.dp),
                            color = Color(0xFF161616),
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center
                        )
                    } else if (title != null) {
                        // The plain string title uses the theme's primary colour and h4 style and
                        // is aligned to the end, unlike the centred resource title.
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(top = 8.dp),
                            style = robotoTypography.h4
                                .copy(color = MaterialTheme.colors.primary),
                            textAlign = TextAlign.End
                        )
                    }
                    Text(
                        text = stringResource(contentText),
                        modifier = Modifier.padding(top = 8.dp),
                        color = gray700,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                    // When buttonTextId is null, no button is drawn and the close icon is the only
                    // way to call onAction.
                    if (buttonTextId != null) {
                        KeepDiscoveringFlatButton(
                            textId = buttonTextId,
                            onClick = {
                                onAction?.invoke()
                            }
                        )
                    }
                    Spacer(modifier = Modifier.padding(bottom = 24.dp))
                }
            }

        }
    }
}

@Preview
@Composable
fun UnEnrollAlertDialogPreview() {
    // The preview passes null for both callbacks, so taps do nothing there and the dialog stays
    // open.
    UnEnrollSuccessDialog(
        dialogOpened = true,
        icon = R.drawable.ic_success_unenrolled,
        iconClose = R.drawable.ic_alert_close,
        titleId = R.string.unenroll_success_title,
        title = null,
        contentText = R.string.unenroll_success_content,
        buttonTextId = R.string.course_unenroll_success_button,
        onAction = null,
        onDismissAction = null
    )
}
