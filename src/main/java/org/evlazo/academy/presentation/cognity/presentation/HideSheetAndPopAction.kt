/*
 * Gives a plain callback with the same steps as DismissSheetAndPop, launched in a scope bound to
 * the composition so callers outside coroutines can trigger it; leaving the composition cancels a
 * run in progress.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun HideSheetAndPopAction(
    cognityBottomSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator
): () -> Unit {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    return remember(cognityBottomSheetState, navigator, keyboardController) {
        {
            coroutineScope.launch {
                keyboardController?.hide()
                // The check skips the hide animation when the sheet is already closed.
                if (cognityBottomSheetState.isVisible) {
                    cognityBottomSheetState.hide()
                }
                // A 100 ms pause separates the sheet closing from the pop.
                delay(100)
                navigator.popBackStack()
            }
        }
    }
}
