/*
 * Shows a row of course tabs above the content for the current tab, with both read from
 * viewModel.state. The tabs shown depend on the network connection status, and the current tab
 * comes from currentScreen. A tab click sends an UpdateCurrentTab event to the view model, and the
 * highlight and content follow whatever currentScreen the state holds on the next composition.
 */
package org.evlazo.academy.presentation.learning.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation.learning.CourseDetailTabs
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningViewModel

/**
 * Only the slot that matches the current tab is invoked, so the other content lambda is not
 * composed at all.
 */
@Composable
fun CourseDetailTabCard(
    modifier: Modifier = Modifier,
    viewModel: MyLearningViewModel,
    myProgrammesContent: @Composable () -> Unit,
    myAchievementsContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ){
        // Only the programmes tab is offered while offline
        val visibleTabs = if (viewModel.state.networkConnectionStatus == NetworkConnectionStatus.DISCONNECTED) {
            // While offline, a currentScreen still set to another tab gets no highlighted tab, yet
            // the when below still shows its content because it reads currentTab, not visibleTabs.
            listOf(CourseDetailTabs.MyProgrammes)
        } else {
            // entries lists every constant in declaration order, so each position equals its
            // ordinal, as the selection logic below needs.
            CourseDetailTabs.entries
        }
        val currentTab = viewModel.state.currentScreen

        // Selection compares a tab's position in visibleTabs with the enum ordinal, so each tab's
        // list position must equal its ordinal in CourseDetailTabs.
        ScrollableTabRow(
            selectedTabIndex = currentTab.ordinal,
            backgroundColor = Color.Transparent,
            edgePadding = 8.dp,
            indicator = { },
            divider = { }
        ) {
            // visibleTabs[tabIndex] in onClick is the same value as tab here.
            visibleTabs.forEachIndexed { tabIndex, tab ->
                Tab(
                    selected =  tabIndex == currentTab.ordinal,
                    onClick = {
                        viewModel.onEvent(MyLearningContract.Event.UpdateCurrentTab(visibleTabs[tabIndex]))
                    },
                    modifier = Modifier
                        .padding(end = 8.dp)
                ) {
                    // The indicator and divider are empty, so this background, an 8dp-rounded
                    // blue150 fill with blue500 text, is the only sign of the selected tab.
                    Text(
                        text = stringResource(id = tab.title),
                        modifier = Modifier
                            .background(if(tabIndex == currentTab.ordinal) blue150 else Color.Transparent,RoundedCornerShape(if(tabIndex == currentTab.ordinal) 8.dp else 0.dp))
                            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                        color = if(tabIndex == currentTab.ordinal) blue500 else gray700,
                        style = robotoTypography.subtitle1
                    )
                }
            }
        }
        // A new CourseDetailTabs constant needs its own branch here and its own content slot
        // parameter.
        when(currentTab){
            CourseDetailTabs.MyProgrammes -> myProgrammesContent()
            CourseDetailTabs.MyAchievements -> myAchievementsContent()
        }
    }
}
