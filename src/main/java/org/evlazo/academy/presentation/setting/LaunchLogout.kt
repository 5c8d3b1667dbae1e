/*
 * A callback that closes the settings bottom sheet and then reports LOGOUT to the menu click
 * callback.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum

class LaunchLogout(
    private val coroutineScope: CoroutineScope,
    private val settingBottomSheetState: ModalBottomSheetState,
    private val settingMenuClick: (SettingMenuEnum) -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // LOGOUT is sent only after hide() returns; if the coroutine is cancelled during it,
            // LOGOUT is not sent.
            settingBottomSheetState.hide()
            settingMenuClick.invoke(SettingMenuEnum.LOGOUT)
        }
    }

}
