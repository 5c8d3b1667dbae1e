/*
 * Shows a modal timed-assessment alert with an icon, an optional title, a message and one or two
 * pill-shaped buttons, placed side by side in landscape and stacked in portrait.
 * TimedAssessmentAlertDialog decides from dialogOpened whether anything is composed, then passes
 * the remaining arguments to TimedAssessmentDialogContent, which builds the card and hands the
 * buttons to ButtonsComponent. The caller owns the open state: the buttons only invoke onAction or
 * onDismiss, so the dialog stays on screen until the caller recomposes with dialogOpened false.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun TimedAssessmentAlertDialog(
    dialogOpened: Boolean,
    isLandscape: Boolean = false,
    dialogProperties: DialogProperties = DialogProperties(),
    icon: Int,
    titleId: Int? = null,
    title: String? = null,
    textId: Int,
    buttonTextId: Int? = null,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    // When false, no Dialog is composed at all, so hiding it only takes a recomposition with
    // false.
    if (dialogOpened) {
        // Dismiss requests are ignored; the dialog is closed only through its buttons
        Dialog(onDismissRequest = { }, properties = dialogProperties) {
            TimedAssessmentDialogContent(
                isLandscape, icon, titleId, title, textId, buttonTextId, onDismiss, onAction
            )
        }
    }
}

@Composable
fun TimedAssessmentDialogContent(
    isLandscape: Boolean,
    icon: Int,
    titleId: Int? = null,
    title: String? = null,
    textId: Int,
    buttonTextId: Int? = null,
    onDismiss: () -> Unit,
    onAction: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(if (isLandscape) 0.9f else 1f), shape = RoundedCornerShape(
            16.dp
        ), elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ), verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This inner column is limited to 80% of the card width, so the title and message wrap
            // in a narrower block than the buttons below them.
            Column(
                modifier = Modifier.fillMaxWidth(0.8f),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services. ContentScale.None draws the drawable at its own size without scaling.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    contentScale = ContentScale.None
                )
                // titleId takes precedence when both are given. If neither is given, no title is
                // drawn and the message sits right under the icon.
                if (titleId != null) {
                    Text(
                        text = stringResource(id = titleId),
                        textAlign = TextAlign.Center,
                        style = robotoTypography.h4.copy(color = MaterialTheme.colors.primary)
                    )
                } else if (title != null) {
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = robotoTypography.h4.copy(color = MaterialTheme.colors.primary)
                    )
                }
                Text(
                    text = stringResource(id = textId),
                    textAlign = TextAlign.Center
                )
            }
            // Both branches call ButtonsComponent and differ only in the container and the
            // modifier they pass, which gives the two layouts.
            if (isLandscape) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier.weight exists only inside RowScope, so it is built here. The same
                    // weighted modifier goes to both buttons. With two buttons, each gets half the
                    // row minus the 24dp gap. With no buttonTextId, the single button takes the
                    // whole row.
                    ButtonsComponent(
                        modifier = Modifier.weight(1f), buttonTextId, onAction, onDismiss
                    )
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In portrait, each button fills the column width and the buttons are 24dp
                    // apart.
                    ButtonsComponent(Modifier.fillMaxWidth(), buttonTextId, onAction, onDismiss)
                }
            }
        }
    }
}

/**
 * Emits an optional outlined action button, then a filled button labelled from vle_next that is
 * always shown. Both reuse the caller's modifier, so they share the same weight or width.
 */
@Composable
fun ButtonsComponent(
    modifier: Modifier, buttonTextId: Int?, onAction: () -> Unit, onDismiss: () -> Unit
) {
    if (buttonTextId != null) {
        // Drawn only when buttonTextId is given. It has a transparent pill shape with a blue700
        // outline and label, and tapping it calls onAction.
        WhoRoundedFlatDismissButton(
            buttonTextId,
            blue700,
            modifier.clip(RoundedCornerShape(50)).border(
                width = 1.dp,
                shape = RoundedCornerShape(100.dp),
                color = blue700
            )
        ) { onAction() }
    }
    // Emitted after the optional button, so it sits on the right in landscape and at the bottom in
    // portrait. Tapping it calls onDismiss.
    WhoRoundedFlatLongButton(
        textId = R.string.vle_next,
        modifier = modifier.clip(RoundedCornerShape(50))
            .background(blue700),
        onClick = { onDismiss() }
    )
}

/**
 * Renders the portrait layout with a title, a message and both buttons, using no-op callbacks.
 */
@Composable
@Preview
private fun WhoInfoPortraitAlertDialogPreview() {
    val isLandscape = false
    WHOAcademyTheme {
        TimedAssessmentAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            icon = R.drawable.ic_timed_assessment_failure,
            titleId = R.string.vle_timed_assessment_warning_title,
            textId = R.string.vle_timed_assessment_warning_sub_title,
            buttonTextId = R.string.vle_timed_assessment_retake_assessment,
            onDismiss = {},
            onAction = {}
        )
    }
}

/**
 * Renders the same content as the portrait preview, but with isLandscape true, so the buttons are
 * placed side by side.
 */
@Composable
@Preview
private fun WhoInfoLandscapeAlertDialogPreview() {
    val isLandscape = true
    WHOAcademyTheme {
        TimedAssessmentAlertDialog(
            dialogOpened = true,
            isLandscape = isLandscape,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = !isLandscape),
            icon = R.drawable.ic_timed_assessment_failure,
            titleId = R.string.vle_timed_assessment_warning_title,
            textId = R.string.vle_timed_assessment_warning_sub_title,
            buttonTextId = R.string.vle_timed_assessment_retake_assessment,
            onDismiss = {},
            onAction = {}
        )
    }
}
