/*
 * Shows one creator as a radio-button row in a lazy list, labelled by its orgShortName and bound
 * to a shared selected-creator string.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel

internal class CreatorsFilterItem(
    private val creatorsFilterName: DiscoverLearningSpaceItemModel,
    private val selectedCreators: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // orgShortName is both the label and the selection key, so any creators with the same
        // short name show as selected together.
        FilterRadioButtonView(
            selected = selectedCreators.value == creatorsFilterName.orgShortName,
            title = creatorsFilterName.orgShortName,
            onSelect = { selectedCreators.value = creatorsFilterName.orgShortName}
        )
    }
}
