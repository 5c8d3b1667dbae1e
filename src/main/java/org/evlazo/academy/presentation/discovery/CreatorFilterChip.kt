/*
 * Renders a removable chip labelled with the selected creator's raw text inside a lazy list item.
 * Tapping it runs ClearCreatorFilterAction, which blanks the creator and keeps every other filter.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CreatorFilterChip(
    private val discoveryState: DiscoveryContract.State,
    private val discoveryViewModel: DiscoveryViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ChipItemView(
            label = discoveryState.selectedCreator,
            chipClickListener = ClearCreatorFilterAction(
                discoveryViewModel = discoveryViewModel,
                discoveryState = discoveryState
            )
        )
    }
}
