/*
 * Sets the shared sheet type to the upload view, sends CloseKeyboard, then opens the modal sheet.
 */
package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenUploadSheet(
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<FeedbackBottomSheetType>,
    private val onEvent: (FeedbackContract.Event) -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetType.value = FeedbackBottomSheetType.UPLOAD_BOTTOM_SHEET_VIEW
            onEvent(FeedbackContract.Event.CloseKeyboard)
            // The suspending show runs last, after the content type and the keyboard event are
            // already in place.
            sheetState.show()
        }
    }
}
