/*
 * Shows one availability option as a radio-button row in a lazy list, tied to a string state that
 * the caller can share across options.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.presentation._common.data.Availability

internal class AvailabilityFilterItem(
    private val availabilityFilterItem: Availability,
    private val selectedAvailability: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Selection is by name: tapping stores filterItemName, and the row shows as selected while
        // the shared value still equals that name.
        FilterRadioButtonView(
            selected = selectedAvailability.value == availabilityFilterItem.filterItemName,
            title = stringResource(availabilityFilterItem.titleId),
            onSelect = { selectedAvailability.value = availabilityFilterItem.filterItemName },
        )
    }
}
