/*
 * Shows one sort-by option as a radio-button row in a lazy list, labelled from its string resource
 * and bound to a shared string state.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.presentation._common.data.SortByFilter

internal class SortByFilterItem(
    private val sortByFilterItem: SortByFilter,
    private val selectedSortBy: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Tapping writes filterItemName into the shared state, so rows with other names then read
        // as unselected.
        FilterRadioButtonView(
            selected = selectedSortBy.value == sortByFilterItem.filterItemName,
            title = stringResource(sortByFilterItem.titleId),
            onSelect = { selectedSortBy.value = sortByFilterItem.filterItemName }
        )
    }
}
