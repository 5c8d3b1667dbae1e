/*
 * Builds a full-screen status page from optional resource ids: an image, a title, a message and a
 * button area handed to AssessmentButtonsContent, plus an optional loading spinner. An outer
 * scrollable column stacks the image-and-text block above the buttons. isLandscape changes the
 * side padding, the spacing and whether the buttons sit in a Row or a Column. The two loading
 * flags work separately: either one emits a full-size box after the content, but only
 * isStatusLoading draws a progress indicator in it. The four previews cover both orientations,
 * each with and without a dismiss button text.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * A null image, title or message id drops that element from the layout. Button texts, callbacks
 * and isButtonClickedLoading go to AssessmentButtonsContent unchanged.
 */
@Composable
fun FullScreenStatus(
    isLandscape: Boolean,
    isStatusLoading: Boolean = false,
    isButtonClickedLoading: Boolean = false,
    image: Int?,
    title: Int?,
    message: Int?,
    messageString: String? = null, /* accepts string that will be presented as-is, but if not empty it will override message */
    actionButtonText: Int?,
    dismissButtonText: Int?,
    onActionEvent: () -> Unit,
    onDismissEvent: (() -> Unit)? = null,
) {
    // Vertical scrolling keeps the buttons reachable when the content is taller than the screen.
    // Side padding is 80dp per side in landscape and 16dp in portrait, so a 640dp-wide landscape
    // screen leaves 480dp for content. SpaceBetween pushes the text block up and the buttons down
    // when there is spare height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = if (isLandscape) 80.dp else 16.dp, end = if (isLandscape) 80.dp else 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only portrait reserves 56dp above the content; landscape starts right after the inner
        // 16dp top padding, which saves vertical room.
        if (!isLandscape) {
            Spacer(modifier = Modifier.height(56.dp))
        }
        // Centres the image and the text group horizontally, with 24dp between them.
        Column(
            modifier = Modifier
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            image?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                )
            }
            // Title and message are grouped so their gap is 8dp, tighter than the 24dp around the
            // image.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                title?.let {
                    Text(
                        text = stringResource(id = it),
                        style = AcademyTextStyles.textStyleHeadlineH4(color = black70),
                    )
                }
                // The message Text is emitted only when the message id is non-null, so a
                // messageString passed with message = null does not appear.
                message?.let {
                    // takeUnless turns a null or empty messageString into null, so the elvis
                    // operator falls back to the resource. For example, messageString = "" shows
                    // stringResource(message), while "Done" shows "Done" as-is.
                    Text(
                        text = messageString.takeUnless { it.isNullOrEmpty() } ?: stringResource(id = it),
                        style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Center, color = gray700),
                    )
                }
            }
        }
        // The gap between the text block and the buttons is 8dp in landscape and 24dp in portrait.
        Spacer(modifier = Modifier.height(if (isLandscape) 8.dp else 24.dp))
        if (isLandscape) {
            // With no dismiss text the row centres its content; with a dismiss text it spreads the
            // content with SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = if (dismissButtonText == null) Arrangement.Center else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without a dismiss text the button content takes 70% of the row width, for
                // example 336dp of 480dp. Otherwise weight(1f) lets it fill the row.
                AssessmentButtonsContent(
                    modifier = if (dismissButtonText == null) Modifier.fillMaxWidth(fraction = 0.7f) else Modifier.weight(1f),
                    isButtonClickedLoading = isButtonClickedLoading,
                    actionButtonText = actionButtonText,
                    dismissButtonText = dismissButtonText,
                    onActionEvent = onActionEvent,
                    onDismissEvent = onDismissEvent,
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // In portrait the buttons get the full width and a 24dp bottom margin that keeps
                // them off the screen edge.
                AssessmentButtonsContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    isButtonClickedLoading = isButtonClickedLoading,
                    actionButtonText = actionButtonText,
                    dismissButtonText = dismissButtonText,
                    onActionEvent = onActionEvent,
                    onDismissEvent = onDismissEvent,
                )
            }
        }
    }

    // Either flag emits the box, so isButtonClickedLoading alone produces an empty box with no
    // spinner.
    if (isButtonClickedLoading || isStatusLoading) {
        // The box fills the size the caller allows and centres its child; its clickable is set
        // with enabled = false and an empty onClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    enabled = false,
                    onClick = {},
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is 48dp wide with a 2dp blue500 stroke and appears only for
            // isStatusLoading.
            if (isStatusLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = blue500,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

/**
 * Portrait with both button texts, so the Column path passes a dismiss text down.
 */
@Preview
@Composable
private fun WhoInfoFullScreenPreview() {
    WHOAcademyTheme {
        FullScreenStatus(
            isLandscape = false,
            isStatusLoading = false,
            isButtonClickedLoading = false,
            image = AcademyIcon.assessmentCertificateImage,
            title = R.string.vle_success_title,
            message = R.string.vle_success_completed_message,
            messageString = null,
            actionButtonText = R.string.vle_success_button_text,
            dismissButtonText = R.string.vle_success_text_button,
            onActionEvent = {},
            onDismissEvent = {},
        )
    }
}

/**
 * Portrait with dismissButtonText = null; the action text reuses the resource the first preview
 * gives to the dismiss button.
 */
@Preview
@Composable
private fun WhoInfoFullScreenPreviewWithoutCred() {
    WHOAcademyTheme {
        FullScreenStatus(
            isLandscape = false,
            isStatusLoading = false,
            isButtonClickedLoading = false,
            image = AcademyIcon.assessmentCertificateImage,
            title = R.string.vle_success_title,
            message = R.string.vle_success_completed_message,
            messageString = null,
            actionButtonText = R.string.vle_success_text_button,
            dismissButtonText = null,
            onActionEvent = {},
            onDismissEvent = {},
        )
    }
}

/**
 * Landscape with both texts, which gives the SpaceBetween row and the weight(1f) modifier.
 */
@Preview
@Composable
private fun WhoInfoLandscapeFullScreenPreview() {
    WHOAcademyTheme {
        FullScreenStatus(
            isLandscape = true,
            isStatusLoading = false,
            isButtonClickedLoading = false,
            image = AcademyIcon.assessmentCertificateImage,
            title = R.string.vle_success_title,
            message = R.string.vle_success_completed_message,
            messageString = null,
            actionButtonText = R.string.vle_success_button_text,
            dismissButtonText = R.string.vle_success_text_button,
            onActionEvent = {},
            onDismissEvent = {},
        )
    }
}

/**
 * Landscape without a dismiss text, which gives the centred row at a 0.7 width fraction.
 */
@Preview
@Composable
private fun WhoInfoLandscapeFullScreenPreviewWithoutCred() {
    WHOAcademyTheme {
        FullScreenStatus(
            isLandscape = true,
            isStatusLoading = false,
            isButtonClickedLoading = false,
            image = AcademyIcon.assessmentCertificateImage,
            title = R.string.vle_success_title,
            message = R.string.vle_success_completed_message,
            messageString = null,
            actionButtonText = R.string.vle_success_text_button,
            dismissButtonText = null,
            onActionEvent = {},
            onDismissEvent = {},
        )
    }
}
