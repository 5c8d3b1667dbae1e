package org.evlazo.academy.presentation._common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// Rotation in degrees that makes an arrow icon follow the current layout direction
@Composable
fun getArrowLocalRotation(): Float {
    val layoutDirection = LocalLayoutDirection.current
    // An arrow drawn for left-to-right is turned 180 degrees to mirror it in right-to-left
    // layouts.
    return if (layoutDirection == LayoutDirection.Ltr) {
        0f
    } else {
        180f
    }
}
