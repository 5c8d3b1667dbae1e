/*
 * Renders a removable chip for the selected availability filter inside a lazy list item. Its label
 * is the string resource of the Availability entry that fromName resolves from the stored name.
 * Tapping it runs a ClearAvailabilityFilterAction built from the same state and view model.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.evlazo.academy.presentation._common.data.Availability

class AvailabilityFilterChip(
    private val discoveryState: DiscoveryContract.State,
    private val discoveryViewModel: DiscoveryViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ChipItemView(
            label = stringResource(
                id = Availability
                    .fromName(filterItemName = discoveryState.selectedAvailability).titleId
            ),
            chipClickListener = ClearAvailabilityFilterAction(
                discoveryViewModel = discoveryViewModel,
                discoveryState = discoveryState
            )
        )
    }
}
