/*
 * Renders the show-more control for the language list. It passes the shared boolean as the
 * expanded flag, along with a remembered action that flips it.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ShowMoreLanguagesItem(
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ShowMoreView(
            isExpanded = state.value,
            onShowMoreExpanded = remember { ToggleShowMoreLanguagesAction(state) },
        )
    }
}
