/*
 * Routes settings menu clicks: LOGOUT opens the logout bottom sheet instead of being forwarded,
 * and every other item goes straight to the wrapped callback.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum

class SettingMenuClickHandler(
    private val coroutineScope: CoroutineScope,
    private val settingMenuClick: (SettingMenuEnum) -> Unit,
    private val settingBottomSheetState: ModalBottomSheetState,
) : (SettingMenuEnum) -> Unit {
    override fun invoke(settingMenu: SettingMenuEnum) {
        if (settingMenu == SettingMenuEnum.LOGOUT) {
            coroutineScope.launch {
                // Waits one second, then shows the sheet; LOGOUT itself is reported later by
                // LaunchLogout, from inside that sheet.
                delay(1000)
                settingBottomSheetState.show()
            }
        }
        else {
            settingMenuClick.invoke(
                settingMenu
            )
        }

    }



}
