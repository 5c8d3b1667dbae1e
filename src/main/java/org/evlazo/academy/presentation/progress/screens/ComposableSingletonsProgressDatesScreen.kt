/*
 * Holds one shared composable lambda that draws the dates screen with a default state and an event
 * handler that ignores every event.
 */
package org.evlazo.academy.presentation.progress.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.evlazo.academy.presentation.progress.ProgressContract

@Suppress("classname", "ktlint:standard:function-naming")
object `ComposableSingletons$ProgressDatesScreenKt` {
    internal var `lambda-1`: @Composable
    () -> Unit =
        { ProgressDatesScreen(Modifier, ProgressContract.State()) { } }
}
