package org.evlazo.academy.presentation.discovery

class FilterChipView1_4_1(
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State
) : Function0<Unit> {
    override fun invoke() {
        // Clears only the availability filter. The other selections are resent as they are.
        discoveryViewModel.onEvent(
            event = DiscoveryContract.Event
                .UpdateSelectedFilter(
                    sort = discoveryState.selectedSortBy,
                    language = discoveryState.checkBoxSelectedLanguageCode,
                    creator = discoveryState.selectedCreator,
                    pacing = discoveryState.selectedPacing,
                    availability = ""
                )
        )
    }
}
