/*
 * Puts every discovery filter back to its starting value: no languages, empty creator, pacing and
 * availability, and sort by the RELEVANT entry's name.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.evlazo.academy.presentation._common.data.SortByFilter

internal class ResetFiltersAction(
    private val selectedLanguages: SnapshotStateList<String>,
    private val selectedCreatorsState: MutableState<String>,
    private val selectedPacingState: MutableState<String>,
    private val selectedAvailabilityState: MutableState<String>,
    private val selectedSortByState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // This only changes state; nothing is sent to the apply callback until ApplyFiltersAction
        // runs.
        selectedLanguages.clear()
        selectedCreatorsState.value = ""
        selectedPacingState.value = ""
        selectedAvailabilityState.value = ""
        selectedSortByState.value = SortByFilter.RELEVANT.filterItemName
    }
}
