/*
 * Returns a callback that hides the soft keyboard and then opens the bottom sheet in a coroutine
 * scope tied to this composition.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.launch

@Composable
internal fun ShowSheetAction(
    cognityBottomSheetState: ModalBottomSheetState
): () -> Unit {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    return remember(cognityBottomSheetState, keyboardController) {
        {
            coroutineScope.launch {
                keyboardController?.hide()
                // show suspends while the sheet animates open, and the launch keeps the caller
                // from blocking.
                cognityBottomSheetState.show()
            }
        }
    }
}
