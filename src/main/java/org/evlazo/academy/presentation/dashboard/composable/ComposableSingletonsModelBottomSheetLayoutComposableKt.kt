package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.runtime.Composable

/**
 * ComposableSingletonsModelBottomSheetLayoutComposableKt.kt
 *
 */
@Suppress("ktlint")
internal object ComposableSingletonsModelBottomSheetLayoutComposableKt {
    //region Lambda-1
    internal var `lambda-1`: @Composable () -> Unit = {}
    //endregion

    //region Lambda-2
    internal var `lambda-2`: @Composable () -> Unit = {}
    //endregion
}
