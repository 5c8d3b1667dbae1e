/*
 * A plain callback that closes the settings bottom sheet; hide() suspends, so it runs in a
 * coroutine launched on the given scope.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchHideSheet(
     private val coroutineScope: CoroutineScope,
     private val settingBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            settingBottomSheetState.hide()
        }
    }

}
