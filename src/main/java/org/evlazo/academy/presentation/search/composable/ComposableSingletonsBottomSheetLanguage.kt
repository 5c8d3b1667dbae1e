package org.evlazo.academy.presentation.search.composable

import androidx.compose.runtime.Composable

/**
 * Each lambda is one shared instance, created once and reused.
 */
object ComposableSingletonsBottomSheetLanguage {

    // Bottom sheet with French preselected and no-op callbacks
    internal val lambda1: @Composable () -> Unit = {
        BottomSheetLanguage("fr", {}, {})
    }
}
