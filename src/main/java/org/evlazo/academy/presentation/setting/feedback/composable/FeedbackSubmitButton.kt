/*
 * Draws a full-width, pill-shaped submit button for the feedback screen that shows either a label
 * or a small progress spinner. The caller drives it with two flags. isButtonEnabled controls the
 * click guard, the Compose enabled state, the background color and the text color. isLoading only
 * swaps the content. Three previews render the enabled, disabled and loading states.
 */
package org.evlazo.academy.presentation.setting.feedback.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FeedbackSubmitButton(
    isButtonEnabled: Boolean,
    isLoading: Boolean = false,
    onClickFeedbackSubmitButton: () -> Unit,
) {
    // onClick checks isButtonEnabled again even though enabled already blocks taps, so the
    // callback runs only while enabled. RoundedCornerShape(50) means 50 percent corners, so on the
    // 56dp height each corner radius is 28dp, which gives fully round ends.
    TextButton(
        onClick =
            {
                if (isButtonEnabled) onClickFeedbackSubmitButton() else return@TextButton
            },
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.Transparent),
        enabled = isButtonEnabled,
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = if (isButtonEnabled) blue700 else blue20,
            ),
        content = {
            if (isLoading) {
                // While loading, a 24dp spinner with a 2dp stroke replaces the label inside the
                // 56dp-high button.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = blue500,
                    strokeWidth = 2.dp,
                )
            } else {
                // The text is white when enabled and gray410 when disabled, matching the blue700
                // or blue20 background chosen above.
                Text(
                    text = stringResource(R.string.vle_submit),
                    style =
                        AcademyTextStyles.textStyleButton(
                            color = if (isButtonEnabled) Color.White else gray410,
                        ),
                )
            }
        },
    )
}

/**
 * Each preview passes an empty trailing lambda as the click handler.
 */
@Preview
@Composable
private fun FeedbackSubmitButtonWithEnableButtonPreview() {
    FeedbackSubmitButton(
        isButtonEnabled = true,
        isLoading = false,
    ) {
    }
}

@Preview
@Composable
private fun FeedbackSubmitButtonWithDisableButtonPreview() {
    FeedbackSubmitButton(
        isButtonEnabled = false,
        isLoading = false,
    ) {
    }
}

/**
 * The loading preview keeps the button enabled, so the spinner is drawn on the blue700 background.
 */
@Preview
@Composable
private fun FeedbackSubmitButtonWithLoadingButtonPreview() {
    FeedbackSubmitButton(
        isButtonEnabled = true,
        isLoading = true,
    ) {
    }
}
