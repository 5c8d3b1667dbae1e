/*
 * Composable for a stats section: a title label above a white, rounded row that holds three stat
 * items. The whole column fades with componentHidingAlpha and is clipped to statsClipShape, so a
 * caller can fade it out. The loading flag and the three preformatted value strings pass straight
 * to the items.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The alpha is read from State during composition, so each change recomposes this column; at 0 the
 * content is invisible but is still laid out and takes space.
 */
@Composable
internal fun CollapsibleLearningTopBarStats(
    statsClipShape: RoundedCornerShape,
    componentHidingAlpha: State<Float>,
    statsShape: RoundedCornerShape,
    isSummaryLoading: Boolean,
    timeSpent: String,
    contributions: String,
    assessments: String
) = Column(
    modifier = Modifier
        .alpha(componentHidingAlpha.value)
        .clip(statsClipShape),
    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.stats_title),
        style = AcademyTextStyles.textStyleLabelMedium(blue05)
    )
    // The background is applied before the padding, so the 16dp padding sits inside the white
    // shape. SpaceBetween pushes the first and last items to the padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, statsShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // From left to right the items are time spent, contributions and assessment scores. Each
        // takes its icon and label ids from its LearningStats entry.
        StatsItem(
            isSummaryLoading,
            LearningStats.TIME_SPENT.iconId,
            LearningStats.TIME_SPENT.stringId,
            timeSpent
        )
        StatsItem(
            isSummaryLoading,
            LearningStats.MY_CONTRIBUTIONS.iconId,
            LearningStats.MY_CONTRIBUTIONS.stringId,
            contributions
        )
        StatsItem(
            isSummaryLoading,
            LearningStats.ASSESSMENT_SCORES.iconId,
            LearningStats.ASSESSMENT_SCORES.stringId,
            assessments
        )
    }
}
