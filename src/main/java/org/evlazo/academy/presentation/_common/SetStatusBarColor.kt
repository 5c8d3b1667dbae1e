/*
 * Applies a status bar color and icon appearance to a window, and shows or hides the status bar;
 * nothing happens when the window or the view is null.
 */
package org.evlazo.academy.presentation._common

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun setStatusBarColor(
    window: Window?,
    view: View?,
    color: Color? = null,
    lightIcons: Boolean = false,
    showStatusNavBars: Boolean
) {
    if (window == null || view == null) return
    val windowInsetsController = WindowInsetsControllerCompat(window, view)

    // The icon appearance flag is set only when a color is given; with a null color, both the
    // current color and the icon appearance stay as they are.
    if (color != null) {
        window.statusBarColor = color.toArgb()
        windowInsetsController.isAppearanceLightStatusBars = lightIcons
    }

    if (showStatusNavBars) {
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    } else {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

}
