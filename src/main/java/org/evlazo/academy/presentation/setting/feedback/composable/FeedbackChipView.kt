/*
 * Shows every keyword in the state's feedbackKeywordsList as a FeedbackButton in a wrapping,
 * centered row. A click sends that keyword object up through the callback, and each chip's
 * highlight is read from the keyword's own isSelected, so any toggling happens where the state is
 * updated.
 */
package org.evlazo.academy.presentation.setting.feedback.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

import org.evlazo.academy.domain.model.feedback.FeedbackKeyword
import org.evlazo.academy.presentation.setting.feedback.FeedbackContract

@Composable
fun FeedbackChipView(
    feedbackState: FeedbackContract.State,
    onClickOnFeedbackChipViewAction: (feedbackKeywords: FeedbackKeyword) -> Unit
) {
    // Expand makes each row fill the full width so that centering works across it; chips are 8dp
    // apart and wrapped lines are 12dp apart.
    FlowRow(
        mainAxisSize = SizeMode.Expand,
        mainAxisAlignment = MainAxisAlignment.Center,
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 12.dp
    ) {

        // Chips follow list order, and an empty list leaves the row empty.
        feedbackState.feedbackKeywordsList.forEach { feedbackKeyword: FeedbackKeyword ->

            FeedbackButton(
                keyword = feedbackKeyword.keyword,
                isSelected = feedbackKeyword.isSelected,
                onClick = {
                    onClickOnFeedbackChipViewAction(feedbackKeyword)
                }
            )
        }
    }
}
