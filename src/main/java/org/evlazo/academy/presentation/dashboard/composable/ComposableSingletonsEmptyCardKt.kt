package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.runtime.Composable

/**
 * ComposableSingletonsEmptyCardKt.kt
 *
 */
@Suppress("ktlint")
internal object ComposableSingletonsEmptyCardKt {
    //region Lambda-1
    internal var `lambda-1`: @Composable () -> Unit = {
        EmptyCard { }
    }
    //endregion
}
