/*
 * Renders a course's about area. It draws nothing while the detail model is null. For a course
 * with no modules it shows either the overview details or a no-overview card. Otherwise it shows a
 * tab bar above a two-page horizontal row (header, then sections), and the selected tab decides
 * which page is scrolled into view. Tab clicks, section toggles and unit clicks are passed up
 * unchanged, so the caller owns the selected tab and the expand state.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.composable.NoCourseOverviewCard
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.overview.CourseOverviewAllDetails

@Composable
fun CourseOverview(
    modifier: Modifier = Modifier,
    courseDetailModel: CourseDetailModel?,
    isDeviceInLandScape: Boolean = false,
    isStartingSoon: Boolean,
    userProfilePicUrlString: String?,
    onModulesUnitClick: (SequenceUnitId) -> Unit,
    tabList: List<CourseDetailTab> = emptyList(),
    courseDetailTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
    courseOverviewDataModel: CourseOverviewModel?,
    hasOverview: Boolean? = null,
    sectionExpandState: List<Boolean> = emptyList(),
    onSectionSelected: ((Int) -> Unit)? = null
) {
    if (courseDetailModel == null) return
    if (courseDetailModel.status == CourseStatus.NO_MODULES) {
        // hasOverview is nullable, so a null value is treated like false and leads to the empty
        // card.
        if (hasOverview == true) {
            Column(
                modifier = modifier.widthIn(max = 358.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If hasOverview is true but the model is null, this column renders empty.
                if (courseOverviewDataModel != null)
                    CourseOverviewAllDetails(courseOverviewDataModel)
            }
        } else {
            NoCourseOverviewCard()
        }
    } else {
        // The list state is remembered across recompositions so the effect below can scroll the
        // same row that displays it.
        val state = rememberLazyListState()
        // Keyed on the ordinal, the effect restarts only when the selected tab changes. Ordinals
        // map to item indexes: ordinal 0 scrolls to the header page and ordinal 1 to the sections
        // page.
        LaunchedEffect(courseDetailTab.ordinal) {
            state.animateScrollToItem(courseDetailTab.ordinal)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = if (isDeviceInLandScape) 80.dp else 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CourseDetailTabView(
                tabsViews = tabList,
                currentTab = courseDetailTab,
                onTabClick = { onTabClick(it) }
            )
            Spacer(
                modifier = Modifier.padding(10.dp)
            )
            // With user scrolling disabled, the tab effect is the only thing that moves between
            // pages. The caller's modifier is reused here and on both pages.
            LazyRow(
                modifier = modifier,
                state = state,
                userScrollEnabled = false,
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                item {
                    CourseOverviewHeader(
                        hasOverview = hasOverview,
                        modifier = modifier,
                        courseOverviewDataModel = courseOverviewDataModel
                    )
                }
                item {
                    // Expand state and the selection callback pass straight through; their
                    // defaults (empty list, null) leave sections without caller-driven expansion.
                    CourseOverviewSections(
                        modifier = modifier,
                        courseDetailModel = courseDetailModel,
                        isStartingSoon = isStartingSoon,
                        userProfilePicUrlString = userProfilePicUrlString,
                        sectionExpandState = sectionExpandState,
                        onSectionSelected = onSectionSelected,
                        onModulesUnitClick = onModulesUnitClick
                    )
                }
            }
        }
    }
}
