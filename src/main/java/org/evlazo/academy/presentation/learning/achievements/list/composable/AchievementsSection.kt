/*
 * Shows a learning-screen block with a section title above an achievement counter row built from
 * the awards summary list. Tapping the row calls the supplied navigation callback, and a preview
 * renders it with no awards.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation.dashboard.TextWithRightIcon

@Composable
fun AchievementsSection(
    awardsSummaryList: List<AwardsSummaryModel>,
    onNavigationEvent: () -> Unit
) {
    // Padding is applied before clip, so the 24dp rounded corners belong to the area already inset
    // by 16dp on each side, not the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(24.dp)),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        TextWithRightIcon(stringId = R.string.learning_achievements_title)
        // The click handler sits on the row's own modifier, so a tap anywhere on the row forwards
        // to onNavigationEvent, while the title above is not clickable.
        AchievementCounterRow(
            modifier = Modifier
                .shadow(elevation = 20.dp, ambientColor = blue350, spotColor = blue350)
                .clickable { onNavigationEvent() },
            awardsList = awardsSummaryList
        )
    }
}

@Preview
@Composable
private fun AchievementSectionPreview() {
    // An empty list lets the preview render the layout without any awards data.
    AchievementsSection(awardsSummaryList = emptyList(), onNavigationEvent = {})
}
