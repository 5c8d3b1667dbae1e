/*
 * Wraps the detail menu list as a lazy-list item, so a LazyColumn can add it with the click
 * callback fixed when the item is built.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.setting.data.SettingMenuEnum

class DetailMenuItem(
    private val settingMenuClick: (SettingMenuEnum) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        MyDetailMenuListScreen(
            settingMenuClick = settingMenuClick
        )

    }

}
