/*
 * Removes one language from the selected languages and sends the rest as a comma-joined filter,
 * keeping every other selection.
 */
package org.evlazo.academy.presentation.discovery

import java.util.ArrayList

class RemoveLanguageFilterAction(
    private val selectedLanguagesList: ArrayList<String>,
    private val selectedLanguageCode: String,
    private val discoveryViewModel: DiscoveryViewModel,
    private val discoveryState: DiscoveryContract.State
) : Function0<Unit> {
    override fun invoke() {
        // This mutates the caller's list in place and removes only the first matching entry. If
        // the code is absent, the list is unchanged.
        selectedLanguagesList.remove(selectedLanguageCode)
        // Empty entries are dropped before joining. For example, removing "de" from
        // ["en","de","","fr"] gives "en,fr", and an emptied list gives an empty string.
        val languageList: String =
            selectedLanguagesList.filter { language -> language.isNotEmpty() }
                .joinToString(separator = ",")
        // Sort order, creator, pacing and availability are copied from the state captured at
        // construction.
        discoveryViewModel.onEvent(
            event = DiscoveryContract.Event
                .UpdateSelectedFilter(
                    selectedSortBy = discoveryState.selectedSortBy,
                    selectLanguages = languageList,
                    selectedCreator = discoveryState.selectedCreator,
                    selectedPacing = discoveryState.selectedPacing,
                    selectedAvailability = discoveryState.selectedAvailability
                )
        )
    }
}
