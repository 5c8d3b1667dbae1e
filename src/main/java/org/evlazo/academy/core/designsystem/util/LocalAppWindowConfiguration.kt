/*
 * Gives composables the hosting Window; reading it with no provider throws.
 */
package org.evlazo.academy.core.designsystem.util

import android.view.Window
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppWindow = staticCompositionLocalOf<Window> {
    error("Window not provided")
}
