/*
 * Turns the current discovery filter choices into one call of the apply callback when it is
 * invoked as a no-argument function. Every state is read inside invoke, so the callback gets what
 * the states hold at the moment of the click, not what they held when the action was built.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ApplyFiltersAction(
    private val selectedLanguages: SnapshotStateList<String>,
    private val onClickApplyButton: (
        sortBy: String,
        selectedLanguages: String,
        selectedCreators: String,
        selectedPacing: String,
        selectedAvailability: String
    ) -> Unit,
    private val selectedSortByState: MutableState<String>,
    private val selectedCreatorsState: MutableState<String>,
    private val selectedPacingState: MutableState<String>,
    private val selectedAvailabilityState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Empty language codes are skipped before joining
        val selectedLanguage = selectedLanguages.filter { it.isNotEmpty() }.joinToString(",")
        onClickApplyButton(
            selectedSortByState.value,
            selectedLanguage,
            selectedCreatorsState.value,
            selectedPacingState.value,
            selectedAvailabilityState.value
        )
    }
}
