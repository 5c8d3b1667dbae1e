/*
 * Renders a removable chip for the selected pacing filter in a lazy list item. Unlike the
 * availability chip, it resolves the stored name with a lookup that can return null.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.evlazo.academy.presentation._common.data.PacingFilter

class PacingFilterChip(
    private val discoveryState: DiscoveryContract.State,
    private val discoveryViewModel: DiscoveryViewModel
) {
    /**
     * When fromName finds no match, this item emits nothing. When it finds one, the chip shows
     * that pacing's string resource, and tapping it runs ClearPacingFilterAction with the same
     * state and view model.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The chip is only shown for a known pacing value
        PacingFilter.fromName(filterItemName = discoveryState.selectedPacing)?.let { selectedPacing ->
            ChipItemView(
                label = stringResource(id = selectedPacing.titleId),
                chipClickListener = ClearPacingFilterAction(
                    discoveryViewModel = discoveryViewModel,
                    discoveryState = discoveryState
                )
            )
        }
    }
}
