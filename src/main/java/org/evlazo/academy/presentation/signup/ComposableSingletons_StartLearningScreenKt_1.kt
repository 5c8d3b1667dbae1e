/*
 * When invoked as a composable, this draws TopBackgroundView with no arguments.
 */
package org.evlazo.academy.presentation.signup

import androidx.compose.runtime.Composable

object ComposableSingletons_StartLearningScreenKt_1 {
    @Composable
    operator fun invoke() {
        TopBackgroundView()
    }
}
