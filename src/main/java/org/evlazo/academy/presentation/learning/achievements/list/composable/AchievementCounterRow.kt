/*
 * Shows award totals as a row of counters inside a rounded, raised card. AchievementCounterRow
 * walks the given summary models in list order and hands each one's type and count to
 * AchievementCounterItem, which draws the icon for that type beside the count as text. No state is
 * held; the row redraws from whatever list the caller passes.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray620
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@Composable
fun AchievementCounterRow(modifier: Modifier = Modifier, awardsList: List<AwardsSummaryModel>) {
    val cornerRadius = 24.dp
    // One shape serves both the clip and the Card shape, so the content and the drawn outline
    // share the same 24 dp corners.
    val outlineShape = RoundedCornerShape(cornerRadius)

    Card(
        modifier = modifier.clip(outlineShape),
        shape = outlineShape,
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One counter per model, in list order; SpaceAround gives each counter equal space,
            // and an empty list leaves just the padded card.
            awardsList.forEach { model ->
                AchievementCounterItem(model.type, model.count)
            }
        }
    }
}

@Composable
fun AchievementCounterItem(awardType: AchievementAwardType, count: Int) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AwardIcon(awardType = awardType)
        // The count is shown in its plain decimal form to the right of the icon, so 12 appears as
        // "12".
        Text(
            text = count.toString(),
            color = gray620,
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    }
}

@Preview
@Composable
private fun AchievementCounterRowPrev() {
    WHOAcademyTheme {
    }
}
