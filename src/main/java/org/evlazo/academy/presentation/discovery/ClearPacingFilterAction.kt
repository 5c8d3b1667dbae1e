/*
 * Clears the pacing filter when invoked. It sends DiscoveryViewModel an UpdateSelectedFilter event
 * whose other fields come from the State object given at construction.
 */
package org.evlazo.academy.presentation.discovery

class ClearPacingFilterAction(
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State
) : Function0<Unit> {
    /**
     * Nothing is cached, so each call reads that State anew. Pacing is always sent as the empty
     * string.
     */
    override fun invoke() {
        // Clears only the pacing filter. Sort, language, creator and availability are resent
        // unchanged.
        discoveryViewModel.onEvent(
            event = DiscoveryContract.Event
                .UpdateSelectedFilter(
                    selectedSortBy = discoveryState.selectedSortBy,
                    selectLanguages = discoveryState.checkBoxSelectedLanguageCode,
                    selectedCreator = discoveryState.selectedCreator,
                    selectedPacing = "",
                    selectedAvailability = discoveryState.selectedAvailability
                )
        )
    }
}
