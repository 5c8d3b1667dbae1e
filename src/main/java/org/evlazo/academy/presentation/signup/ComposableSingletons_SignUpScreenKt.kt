/*
 * Holds a single composable lambda that renders the sign-up view through
 * ComposableSingletons_SignUpScreenKt_1.
 */
package org.evlazo.academy.presentation.signup

import androidx.compose.runtime.Composable

object ComposableSingletons_SignUpScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = { ComposableSingletons_SignUpScreenKt_1() }
}
