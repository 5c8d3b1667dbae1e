/*
 * Shows the content of a bottom sheet with two tappable rows, one to ask for assistance and one to
 * share feedback. Each row hands its own pair of values from FeedbackTechIssueState to the
 * caller's navigateToFeedback callback. The composable holds no state, so the caller decides what
 * navigation happens. A private preview renders the sheet on phone and tablet, in light and dark
 * mode.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.BottomSheetListItem
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.data.FeedbackTechIssueState
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Tapping a row calls navigateToFeedback with the Int feedbackType and String feedbackConstant of
 * one FeedbackTechIssueState entry, so both arguments always come from the same entry.
 */
@Composable
fun CognitySheetContent(
    navigateToFeedback: (Int, String) -> Unit,
) {
    // The column is full width, with 8 dp at the sides and 36 dp above and below. spacedBy puts 8
    // dp between the two rows and centres them vertically when the column is taller than they
    // need.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 36.dp, // spacing between top and first list item
                end = 8.dp,
                bottom = 36.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The assistance row maps to TECHNICAL_ISSUE. Its icon and its title text both use
        // main700.
        BottomSheetListItem(
            icon = AcademyIcon.askAssistanceIcon,
            title = stringResource(id = R.string.cognity_ask_for_assistance),
            onItemClick = {
                navigateToFeedback(
                    FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackType,
                    FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackConstant
                )
            },
            color = AcademyColor.main700,
            space = 8.dp,
            textStyle = AcademyTextStyles.textStyleButton(color = AcademyColor.main700)
        )
        // The feedback row maps to CONSTRUCTIVE_FEEDBACK and is otherwise styled the same as the
        // row above.
        BottomSheetListItem(
            icon = AcademyIcon.helpFeedback,
            title = stringResource(id = R.string.cognity_share_feedback),
            onItemClick = {
                navigateToFeedback(
                    FeedbackTechIssueState.CONSTRUCTIVE_FEEDBACK.feedbackType,
                    FeedbackTechIssueState.CONSTRUCTIVE_FEEDBACK.feedbackConstant
                )
            },
            color = AcademyColor.main700,
            space = 8.dp,
            textStyle = AcademyTextStyles.textStyleButton(color = AcademyColor.main700)
        )
    }
}

/**
 * The four previews cover phone and tablet in light and night UI mode.
 */
@Composable
@Preview(name = "PhoneLight", device = Devices.PHONE, showBackground = true)
@Preview(name = "TabletLight", device = Devices.TABLET, showBackground = true)
@Preview(name = "PhoneDark", device = Devices.PHONE, showBackground = true, uiMode= UI_MODE_NIGHT_YES, backgroundColor = UI_MODE_NIGHT_YES.toLong())
@Preview(name = "TabletDark", device = Devices.TABLET, showBackground = true, uiMode= UI_MODE_NIGHT_YES, backgroundColor = UI_MODE_NIGHT_YES.toLong())
private fun CognitySheetContentPrev() {
    // The app theme wraps the sheet so theme values resolve in the preview. The no-op lambda
    // ignores both arguments, so taps do nothing here.
    WHOAcademyTheme {
        CognitySheetContent(
            { _, _ -> }
        )
    }
}
