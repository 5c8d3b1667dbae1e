/*
 * Exposes the given Window to everything composed inside content by providing it through the
 * LocalAppWindow composition local.
 */
package org.evlazo.academy.core.designsystem.util

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ProvideWindowConfiguration(
    window: Window,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalAppWindow provides window) {
        content()
    }
}
