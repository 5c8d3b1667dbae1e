/*
 * Holds a prebuilt composable lambda that shows VersionNameScreen as an item inside a lazy list.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val lambda1: @Composable() LazyItemScope.() -> Unit = @Composable{
    VersionNameScreen()
}
