/*
 * Stores the chosen availability option's filterItemName in the shared state, so apply later
 * forwards that name string rather than the option itself.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.runtime.MutableState
import org.evlazo.academy.presentation._common.data.Availability

internal class SelectAvailabilityAction(
    private val availabilityFilterItem: Availability,
    private val selectedAvailabilityState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedAvailabilityState.value = availabilityFilterItem.filterItemName
    }
}
