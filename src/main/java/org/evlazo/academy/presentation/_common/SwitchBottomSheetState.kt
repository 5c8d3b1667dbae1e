/*
 * Gives a composable a remembered bottom sheet state that starts hidden, plus a toggle. The toggle
 * shows the sheet when it is hidden and hides it when it is visible.
 */
package org.evlazo.academy.presentation._common

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

@Composable
fun getSwitchBottomSheetState(): Pair<ModalBottomSheetState, () -> Unit> {
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // show and hide suspend while the sheet animates, so the toggle launches them in the scope
    // remembered with the composition.
    val switchBottomSheetState: () -> Unit = {
        scope.launch {
            if (bottomSheetState.isVisible) bottomSheetState.hide() else bottomSheetState.show()
        }
    }
    return bottomSheetState to switchBottomSheetState
}
