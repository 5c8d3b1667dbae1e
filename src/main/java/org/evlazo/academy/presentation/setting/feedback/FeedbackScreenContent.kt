/*
 * Renders the feedback screen and its bottom sheet. The screen shows a top bar, then either the
 * success view or the feedback form list. The sheet shows either a list of issue types or an
 * upload option, depending on a shared MutableState the caller also switches. Sheet picks hide the
 * sheet in the given coroutine scope, send events through onEvent or start the file picker, and
 * leave all state changes to the caller's view model.
 */
package org.evlazo.academy.presentation.setting.feedback

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.core.designsystem.compoment.BottomSheetListItem
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.data.FeedbackTechIssueState
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.setting.feedback.composable.FeedbackSuccessView

@Composable
internal fun FeedbackScreenContent(
    paddingValues: PaddingValues,
    navigateToBack: () -> Unit,
    feedbackState: FeedbackContract.State,
    onEvent: (FeedbackContract.Event) -> Unit,
    coroutineScope: CoroutineScope,
    feedbackBottomSheetType: MutableState<FeedbackBottomSheetType>,
    feedbackModalSheetState: ModalBottomSheetState,
    context: Context,
) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The remembered top bar is a composable lambda; the trailing parentheses invoke it in
        // this column.
        rememberFeedbackTopBarContent(navigateToBack)()
        // Once feedback is sent, the success view replaces the form; its button sends
        // NavigateAfterSubmit.
        if (feedbackState.isFeedbackSentSuccessfully) {
            FeedbackSuccessView(navigationEvent = { onEvent(FeedbackContract.Event.NavigateAfterSubmit) })
        } else {
            // FeedbackLazyListContent supplies the items as the list's LazyListScope content,
            // receiving the same sheet state and scope so form rows can open the sheet.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                content = FeedbackLazyListContent(
                    feedbackState,
                    onEvent,
                    coroutineScope,
                    feedbackBottomSheetType,
                    feedbackModalSheetState,
                    context,
                ),
            )
        }
    }
}

@Composable
internal fun FeedbackBottomSheetContent(
    feedbackBottomSheetType: MutableState<FeedbackBottomSheetType>,
    onEvent: (FeedbackContract.Event) -> Unit,
    context: Context,
    coroutineScope: CoroutineScope,
    feedbackModalSheetState: ModalBottomSheetState,
    pickFileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    // Reads the MutableState, so switching the type while the sheet is shown recomposes it with
    // the other content.
    when (feedbackBottomSheetType.value) {
        FeedbackBottomSheetType.FEEDBACK_TYPE_VIEW -> {
            Column(modifier = Modifier.padding(16.dp)) {
                // Builds one row per FeedbackTechIssueState entry in declaration order.
                FeedbackTechIssueState.entries.forEach { feedbackType ->
                    BottomSheetListItem(
                        icon = AcademyIcon.helpFeedback,
                        title = stringResource(feedbackType.feedbackType),
                        onItemClick = {
                            coroutineScope.launch { feedbackModalSheetState.hide() }
                            onEvent(
                                FeedbackContract.Event.UpdateTechIssuesSelected(
                                    context.getString(feedbackType.feedbackType),
                                    feedbackType.feedbackConstant,
                                ),
                            )
                        },
                        color = gray700,
                    )
                }
            }
        }

        FeedbackBottomSheetType.UPLOAD_BOTTOM_SHEET_VIEW -> {
            UploadMediaBottomSheetContent(
                onPickMediaFromDevice = {
                    coroutineScope.launch { feedbackModalSheetState.hide() }
                    pickFileLauncher.launch(arrayOf("*/*"))
                },
            )
        }
    }
}
