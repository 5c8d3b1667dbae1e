package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.runtime.MutableState

/**
 * Flips the shared language show-more flag on each call, so two taps restore it.
 */
internal class ToggleShowMoreLanguagesAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
