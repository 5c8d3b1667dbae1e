/*
 * Builds the achievements list header as a column with the award-type filter row above a result
 * counter, spaced 16dp apart. It reads the selected filter, the clicked type, the loading flag and
 * the credential count from the screen State. Choosing an award type sends a filter event back
 * through onEvent, so a selection leaves as an event and returns as new state. It extends
 * LazyItemScope, so it is meant to be placed inside a lazy list item.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.learning.achievements.list.composable.AchievementResultCounter
import org.evlazo.academy.presentation.learning.achievements.list.composable.RowAwardCard
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@Composable
internal fun LazyItemScope.AchievementStickyHeader(
    state: AchievementContract.State,
    onEvent: (AchievementContract.Events) -> Unit,
){
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // This is remembered on onEvent, so the callback stays the same instance across
        // recompositions. Each chosen AchievementAwardType is wrapped in an OnFilterEvent.
        val onFilterSelected = remember(onEvent) {
            { awardType: AchievementAwardType ->
                onEvent(
                    AchievementContract.Events.OnFilterEvent(
                        awardType
                    )
                )
            }
        }

        // No selection is held here, so the row shows a new filter only after state is updated.
        RowAwardCard(
            selectedAward = state.selectedAwardFilter,
            clickedAward = state.clickedAwardType,
            isLoading = state.isLoading,
            onSelected = onFilterSelected,
        )

        // Negative counts are shown as zero
        AchievementResultCounter(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            count = state.credentialsCount.coerceAtLeast(0)
        )
    }
}
