/*
 * When invoked as a composable, this draws SignUpView with true and a click handler that does
 * nothing.
 */
package org.evlazo.academy.presentation.signup

import androidx.compose.runtime.Composable

object ComposableSingletons_SignUpScreenKt_1 {
    @Composable
    operator fun invoke() {
        SignUpView(true, ComposableSingletons_SignUpScreenKt_1_1)
    }
}
