/*
 * Builds the body of the logout bottom sheet by giving LogoutBottomSheetContent two callbacks that
 * share one coroutine scope and sheet state: one hides the sheet and then reports LOGOUT, and the
 * other only hides it.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum
import org.evlazo.academy.presentation.setting.logout.LogoutBottomSheetContent

class LogoutSheetContent(private val coroutineScope: CoroutineScope,
                         private val settingBottomSheetState: ModalBottomSheetState,
                         private val settingMenuClick: (SettingMenuEnum) -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // New callback objects are built on every recomposition, so their identity changes each
        // time.
        LogoutBottomSheetContent(
            LaunchLogout(
                coroutineScope = coroutineScope,
                settingBottomSheetState = settingBottomSheetState,
                settingMenuClick = settingMenuClick
            ),
            LaunchHideSheet(
                coroutineScope = coroutineScope,
                settingBottomSheetState = settingBottomSheetState
            )
        )

    }

}
