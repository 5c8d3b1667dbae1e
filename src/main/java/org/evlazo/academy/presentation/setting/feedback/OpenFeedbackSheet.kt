/*
 * Switches the shared sheet type to the feedback type view, asks for the keyboard to close, then
 * opens the sheet.
 */
package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenFeedbackSheet(
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<FeedbackBottomSheetType>,
    private val onEvent: (FeedbackContract.Event) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetType.value = FeedbackBottomSheetType.FEEDBACK_TYPE_VIEW
            onEvent(FeedbackContract.Event.CloseKeyboard)
            // show suspends, which is why this runs in a launched coroutine; setting the type
            // first makes the sheet open on the right content.
            sheetState.show()
        }
    }
}
