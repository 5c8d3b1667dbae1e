/*
 * Stores a fixed composable that draws UserPicture at 70dp, with an empty path and loading turned
 * off.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val userPictureLambda1: @Composable() () -> Unit = @Composable{
    UserPicture(
        picPath = "",
        isLoading = false,
        size = 70.dp
    )
}
