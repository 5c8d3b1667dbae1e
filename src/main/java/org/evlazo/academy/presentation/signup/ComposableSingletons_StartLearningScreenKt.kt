/*
 * Holds a single composable lambda that draws TopBackgroundView through
 * ComposableSingletons_StartLearningScreenKt_1.
 */
package org.evlazo.academy.presentation.signup

import androidx.compose.runtime.Composable

object ComposableSingletons_StartLearningScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = { ComposableSingletons_StartLearningScreenKt_1() }
}
