/*
 * Five-string callback that packs the chosen sort order, languages, creator, pacing and
 * availability into one UpdateSelectedFilter event for the view model.
 */
package org.evlazo.academy.presentation.discovery

import org.evlazo.academy.presentation.discovery.DiscoveryContract.Event

internal class UpdateFiltersAction(
  private val discoveryViewModel: DiscoveryViewModel,
) : (String, String, String, String, String) -> Unit {
  override fun invoke(
    selectedSortBy: String,
    selectLanguages: String,
    selectedCreator: String,
    selectedPacing: String,
    selectedAvailability: String,
  ) {
    // Arguments pass through by position, so callers must keep this same order.
    discoveryViewModel.onEvent(
      Event.UpdateSelectedFilter(
        selectedSortBy,
        selectLanguages,
        selectedCreator,
        selectedPacing,
        selectedAvailability,
      ),
    )
  }
}
