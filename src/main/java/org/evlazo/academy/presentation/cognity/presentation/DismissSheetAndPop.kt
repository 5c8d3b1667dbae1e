/*
 * Builds a suspend action that hides the soft keyboard, closes the bottom sheet if it is open,
 * waits 100 ms and pops the back stack, all in the caller's coroutine.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay

@Composable
internal fun DismissSheetAndPop(
    cognityBottomSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator
): suspend () -> Unit {
    val keyboardController = LocalSoftwareKeyboardController.current

    // The action is kept across recompositions and rebuilt only when the sheet state, navigator or
    // keyboard controller changes.
    return remember(cognityBottomSheetState, navigator, keyboardController) {
        suspend {
            keyboardController?.hide()
            if (cognityBottomSheetState.isVisible) {
                cognityBottomSheetState.hide()
            }
            delay(100)
            navigator.popBackStack()
            Unit
        }
    }
}
