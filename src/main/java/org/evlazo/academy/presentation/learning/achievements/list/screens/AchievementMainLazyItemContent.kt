/*
 * Renders one row of the paged award list by looking up the credential at the given index and
 * resolving its award type to a one-line title. It then passes both to a course card with
 * long-press and click actions built from that same credential. If a row's credential is not
 * loaded or has no award type, the row shows only an empty padded column.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.core.designsystem.course_card.AwardCourseCardComponents
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class AchievementMainLazyItemContent(
    private val awardsState: LazyPagingItems<MyCredentialModel>,
    private val onMainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    private val navigator: DestinationsNavigator
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(
                16.dp,
                alignment = Alignment.Top
            ),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp
            )
        ) {
            // Item not loaded yet: leave the whole item content
            val model = awardsState[index] ?: return
            // Both the card and its title depend on the award type, so a credential without one
            // gets no card.
            val awardType = model.course.awardType ?: return@Column
            // Display names may contain line breaks, so they are flattened to one line before
            // being passed as the long-press award name: "Gold\nAward" becomes "Gold Award".
            val title = stringResource(awardType.displayNameRes).replace("\n", " ")

            AwardCourseCardComponents(
                credential = model,
                achievementType = awardType,
                onLongPress = AwardCourseLongPressAction(
                    onMainActivityEvent = onMainActivityEvent,
                    item = model,
                    awardName = title
                ),
                onClick = OpenCourseCredentialsAction(
                    navigator = navigator,
                    item = model
                )
            )
        }
    }
}
