/*
 * Packages the help menu list as a lazy-list item: the main activity state and the click callback
 * are captured when it is built and passed unchanged to HelpMenuListScreen each time it composes.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum

class HelpMenuItem(
    private val mainActivityState: MainActivityContract.MainActivityState,
    private val settingMenuClick: (SettingMenuEnum) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        HelpMenuListScreen(
            mainActivityState,
            settingMenuClick
        )

    }

}
