/*
 * Renders a horizontally scrollable row of course detail tabs from a list the caller supplies,
 * highlighting the tab whose ordinal matches its position. The view holds no selection state:
 * currentTab comes from the caller, and a click only reports the tapped tab through onTabClick, so
 * the caller must update currentTab for the highlight to move. CourseDetailTabView adds a 16dp
 * start inset around CourseDetailTabViewContent, which draws the row itself.
 */
package org.evlazo.academy.presentation.course.about

import androidx.annotation.StringRes
import org.evlazo.academy.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue200
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue550
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Each constant carries the string resource id of its tab label.
 */
enum class CourseDetailTabs(
    @StringRes val title: Int,
) {
    Overview(R.string.course_tab_course_overview),
    Module(R.string.search_tab_modules),
    Credentials(R.string.course_details_credentials),
}

@Composable
fun CourseDetailTabView(
    backGroundColor: Color = blue05,
    tabsViews: List<CourseDetailTab>,
    currentTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
) {
    // Only the start is padded and the row has zero edge padding, so the first tab sits 16dp from
    // the left edge.
    Column(
        Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
            )
    ) {
        CourseDetailTabViewContent(
            backGroundColor = backGroundColor,
            tabsViews = tabsViews,
            currentTab = currentTab,
            onTabClick = onTabClick
        )
    }
}

@Composable
fun CourseDetailTabViewContent(
    backGroundColor: Color = blue05,
    tabsViews: List<CourseDetailTab>,
    currentTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
) {
    // Selection works by index, so each tab's ordinal must equal its position in tabsViews; with
    // tabs at ordinals 0 and 2 in a two-item list, choosing the ordinal-2 tab highlights neither.
    ScrollableTabRow(
        selectedTabIndex = currentTab.ordinal,
        backgroundColor = backGroundColor,
        edgePadding = 0.dp,
        // No indicator or divider under the tabs
        indicator = { },
        divider = { }
    ) {
        tabsViews.forEachIndexed { index, contentItem: CourseDetailTab ->
            val isSelected = index == currentTab.ordinal
            Tab(
                selected = isSelected,
                selectedContentColor = blue550,
                modifier = Modifier,
                onClick = {
                    onTabClick(tabsViews[index])
                },
            ) {
                Text(
                    text = stringResource(contentItem.title),
                    modifier = if (isSelected) {
                        // The background is set before the padding, so the rounded blue200 pill
                        // covers the padded area around the label, not just the text.
                        Modifier.background(blue200, RoundedCornerShape(8.dp)).padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    } else {
                        // The same padding as in the selected case keeps each label the same size
                        // when the selection changes.
                        Modifier.background(blue05).padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    },
                    style = AcademyTextStyles.textStyleButtonSmall(TextAlign.Center,
                        if (isSelected) blue500 else gray700)
                )
            }
        }
    }
}
