package org.evlazo.academy.core.designsystem.helper

import androidx.compose.runtime.Composable

import org.evlazo.academy.core.designsystem.util.ProvideScreenConfiguration
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * A composable that serves as a wrapper for preview purposes in the WHO Academy application.
 *
 * It wraps the content in `WHOAcademyTheme` and `ProvideScreenConfiguration`, so that
 * components relying on them can be rendered in previews.
 *
 * @param content The composable content to be displayed within this wrapper.
 */
@Composable
fun WHOAcademyPreviewProvider(content: @Composable () -> Unit) {
    WHOAcademyTheme {
        // The theme wraps the configuration provider, so content can read both theme values and
        // screen configuration.
        ProvideScreenConfiguration { content() }
    }
}
