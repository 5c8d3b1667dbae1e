/*
 * Returns a callback that closes the bottom sheet and then opens the feedback screen, given a
 * string resource id for the feedback type and a feedback constant.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.destinations.FeedbackScreenDestination

@Composable
internal fun FeedbackSelectionHandler(
    cognityBottomSheetState: ModalBottomSheetState,
    cognityState: CognityContract.State,
    navigator: DestinationsNavigator
): (Int, String) -> Unit {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The callback is rebuilt whenever the state or any other key changes, so it reads the latest
    // userEmail.
    return remember(
        cognityBottomSheetState,
        cognityState,
        navigator,
        coroutineScope,
        context
    ) {
        { feedbackType, selectedFeedBackConstant ->
            coroutineScope.launch {
                // This call suspends until the sheet is hidden, so navigation starts only after
                // the sheet has closed.
                cognityBottomSheetState.hide()
                // With no user email the sheet still closes, but nothing is navigated to.
                cognityState.userEmail?.let { userEmail ->
                    val feedbackString = context.getString(feedbackType)
                    navigator.navigate(
                        FeedbackScreenDestination(
                            userEmail,
                            feedbackString,
                            selectedFeedBackConstant,
                            "COGNITY_SCREEN"
                        )
                    )
                }
            }
        }
    }
}
