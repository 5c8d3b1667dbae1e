/*
 * Clears the availability filter when invoked. It sends DiscoveryViewModel an UpdateSelectedFilter
 * event whose other four fields are copied from the State object held since construction.
 */
package org.evlazo.academy.presentation.discovery

class ClearAvailabilityFilterAction(
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State
) : Function0<Unit> {
    /**
     * The State fields are read at call time. The empty string for availability marks that filter
     * as cleared.
     */
    override fun invoke() {
        // Clears only the availability filter. The other selections are resent as they are.
        discoveryViewModel.onEvent(
            event = DiscoveryContract.Event
                .UpdateSelectedFilter(
                    selectedSortBy = discoveryState.selectedSortBy,
                    selectLanguages = discoveryState.checkBoxSelectedLanguageCode,
                    selectedCreator = discoveryState.selectedCreator,
                    selectedPacing = discoveryState.selectedPacing,
                    selectedAvailability = ""
                )
        )
    }
}
