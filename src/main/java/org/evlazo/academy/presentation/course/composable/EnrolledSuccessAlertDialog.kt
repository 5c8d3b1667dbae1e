/*
 * Shows a modal enrollment-success dialog with Jetpack Compose, composed only while the caller
 * passes dialogOpened as true. The caller owns that open state. Back presses and taps outside the
 * dialog reach onCloseDialog, the close icon calls onDismissAction, and the bottom button calls
 * onAction. The dialog therefore disappears only when the caller sets dialogOpened to false. A
 * preview renders it with sample enrollment resources.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * icon, iconClose and contentText are resource ids passed straight to painterResource or
 * stringResource. titleId may be null to drop the title line.
 */
@Composable
fun EnrolledSuccessAlertDialog(
    dialogOpened: Boolean,
    onCloseDialog: () -> Unit,
    icon: Int,
    iconClose: Int,
    titleId: Int? = null,
    contentText: Int,
    onAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null
) {
    // When dialogOpened is false nothing is composed at all. onDismissRequest only reports the
    // request and does not hide the dialog by itself.
    if (dialogOpened) Dialog(onDismissRequest = {
        onCloseDialog()
    }) {
        Card(
            modifier = Modifier.fillMaxWidth(),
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
                    // This inner row fills the width and is End-arranged, so both images sit at
                    // the right edge. The outer row's Start arrangement does not move them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The 100 dp end padding keeps this icon 100 dp to the left of the close
                        // icon.
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 20.dp, end = 100.dp)
                        )
                        // Tapping here calls onDismissAction, not onCloseDialog. If
                        // onDismissAction is null the tap does nothing.
                        Image(
                            painter = painterResource(id = iconClose),
                            contentDescription = null,
                            modifier = Modifier.clickable { onDismissAction?.invoke() }
                        )
                    }
                }
                // With a null titleId the title is skipped, and the message text sits 8 dp below
                // the icon row.
                if (titleId != null) Text(
                    text = stringResource(id = titleId),
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFF161616),
                    fontSize = 22.sp,
                    style = robotoTypography.h4,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = contentText),
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // Padding on an empty Spacer gives a 24 dp gap above the button. The Spacer at the
                // bottom adds the same gap below it.
                Spacer(modifier = Modifier.padding(top = 24.dp))
                // clip comes before background so the blue fill takes the rounded shape.
                // RoundedCornerShape(50) means 50 percent corners, which gives fully round ends.
                // With a null onAction the button does nothing.
                TextButton(
                    onClick = {
                        onAction?.invoke()
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(blue700)
                ) {
                    // The button label always uses the course_enrolled_alert_title string,
                    // whatever titleId is passed.
                    Text(
                        text = stringResource(id = R.string.course_enrolled_alert_title), modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.padding(bottom = 24.dp))
            }
        }
    }

}

/**
 * onAction is null here, so the preview's button is inert.
 */
@Preview
@Composable
private fun EnrollSuccessPrev() {
    EnrolledSuccessAlertDialog(
        dialogOpened = true,
        onCloseDialog = {},
        icon = R.drawable.ic_enrolled_success,
        iconClose = R.drawable.ic_alert_close,
        titleId = R.string.course_enrolled_alert_title,
        contentText = R.string.course_enrolled_alert_message,
        onAction = null,
        onDismissAction = {}
    )
}
