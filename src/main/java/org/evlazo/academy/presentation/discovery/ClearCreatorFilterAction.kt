/*
 * Clears only the creator filter. Invoking it sends one UpdateSelectedFilter event that sets the
 * creator to an empty string and re-sends sort order, languages, pacing and availability from the
 * state captured at construction.
 */
package org.evlazo.academy.presentation.discovery

class ClearCreatorFilterAction(
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State
) : Function0<Unit> {
    override fun invoke() {
        discoveryViewModel.onEvent(
            event = DiscoveryContract.Event
                .UpdateSelectedFilter(
                    selectedSortBy = discoveryState.selectedSortBy,
                    selectLanguages = discoveryState.checkBoxSelectedLanguageCode,
                    selectedCreator = "",
                    selectedPacing = discoveryState.selectedPacing,
                    selectedAvailability = discoveryState.selectedAvailability
                )
        )
    }
}
