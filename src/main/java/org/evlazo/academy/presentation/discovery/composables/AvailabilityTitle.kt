/*
 * Renders the availability section header as a lazy list item; its arrow flips the shared expanded
 * flag.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

internal class AvailabilityTitle(
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val isExpanded = state.value
        // remember has no keys, so the action built on first composition is reused across
        // recompositions and keeps the state it first received.
        FilterTitleView(
            isExpandedView = isExpanded,
            title     = stringResource(R.string.availability),
            onArrowClick = remember { ToggleAvailabilityExpandedAction(state) },
        )
    }
}
