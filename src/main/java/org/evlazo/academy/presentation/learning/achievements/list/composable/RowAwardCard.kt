/*
 * Shows every achievement award type as a horizontally scrolling row of cards, marking the card
 * that matches clickedAward and the one that matches selectedAward, and passing a card's selection
 * to onSelected.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@Composable
fun RowAwardCard(
    modifier: Modifier = Modifier,
    clickedAward: AchievementAwardType? = null,
    selectedAward: AchievementAwardType,
    isLoading: Boolean = false,
    onSelected: (AchievementAwardType) -> Unit,
) {
    // Entries come in enum declaration order, so the cards appear in that order.
    val awardsType = AchievementAwardType.entries
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // This empty item has zero width but still gets the 8.dp spacing, so the first card starts
        // 16.dp from the edge (8 padding plus 8 spacing); the trailing item does the same at the
        // end.
        item { }
        items(awardsType) { award ->
            AwardCardItem(
                awardType = award,
                isClicked = award == clickedAward,
                isSelected = award == selectedAward,
                isLoading = isLoading,
                onSelected = { selectedAwardType -> onSelected(selectedAwardType) })
        }
        item { }
    }
}

@Preview
@Composable
private fun RowAwardCardPrev() {
    WHOAcademyTheme {

    }
}
