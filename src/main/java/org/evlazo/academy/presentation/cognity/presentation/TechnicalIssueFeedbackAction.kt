/*
 * Returns a callback that opens the feedback screen preset to the technical-issue feedback type
 * and constant, tagged with COGNITY_SCREEN as the other feedback entry is; unlike
 * FeedbackSelectionHandler, it touches no bottom sheet and runs synchronously.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._common.data.FeedbackTechIssueState
import org.evlazo.academy.presentation.destinations.FeedbackScreenDestination

@Composable
internal fun TechnicalIssueFeedbackAction(
    cognityState: CognityContract.State,
    navigator: DestinationsNavigator
): () -> Unit {
    val context = LocalContext.current
    return remember(cognityState, navigator, context) {
        {
            // Without a user email the callback does nothing.
            cognityState.userEmail?.let { userEmail ->
                val feedbackString = context.getString(
                    FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackType
                )
                navigator.navigate(
                    FeedbackScreenDestination(
                        userEmail,
                        feedbackString,
                        FeedbackTechIssueState.TECHNICAL_ISSUE.feedbackConstant,
                        "COGNITY_SCREEN"
                    )
                )
            }
        }
    }
}
