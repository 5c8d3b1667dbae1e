/*
 * Draws the course detail top bar: a card holding a row with a back arrow, a one-line course title
 * and a "more" icon, plus a tab strip that slides in or out below it. The caller owns all state.
 * Whether tabs show, which tab is selected and what each tap does all come in as parameters, and
 * taps are only passed back through the callbacks. A preview feeds it fake course data.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.composable.IconArrowBack
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTabViewContent
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Even when tabsVisibility is false, courseDetailTab must still be given. A null openBottomSheet
 * leaves the more icon tappable but with no effect.
 */
@Composable
fun CourseDetailButtonsHeader(
    courseTitle: String,
    popBack: (() -> Unit),
    openBottomSheet: (() -> Unit)? = null,
    tabsVisibility: Boolean = false,
    tabList: List<CourseDetailTab> = emptyList(),
    courseDetailTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit

) {
    // The target colour is fixed, so this value always stays blue05. An animation runs only if the
    // target argument changes between recompositions.
    val backgroundColor by animateColorAsState(
        blue05,
        label = "Blue"
    )

    // This fixed gray700 value is passed as the first argument to IconArrowBack.
    val iconColor by animateColorAsState(
        gray700,
        label = "Gray"
    )

    // Elevation depends only on the title. For example, "" gives a flat 0.dp card and "Kotlin"
    // gives a 5.dp shadow.
    Card(
        elevation = if (courseTitle.isNotEmpty()) 5.dp else 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(blue05),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The title is the only weighted child, so it takes whatever width the two icons
            // leave. A long title is cut with an ellipsis on one line instead of pushing the more
            // icon out.
            Row(
                modifier = Modifier
                    .background(backgroundColor)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // popBack is wired twice, through the ripple modifier's onClick and the trailing
                // lambda. Both routes lead to the same callback.
                IconArrowBack(
                    iconColor,
                    Modifier
                        .customRippleEffect(onClick = { popBack() })
                        .wrapContentWidth(Alignment.Start)
                ) { popBack() }

                Text(
                    text = courseTitle,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(0.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Start)
                )

                // With a null contentDescription, accessibility services get no label for this
                // icon.
                Icon(
                    painter = painterResource(AcademyIcon.topBarMore),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clickable { openBottomSheet?.let { openBottomSheet() } }
                        .wrapContentWidth(Alignment.End)
                )
            }

            // Showing and hiding the tab strip is driven only by tabsVisibility. Flipping it
            // between recompositions runs the vertical slide animation rather than a sudden jump.
            AnimatedVisibility(
                visible = tabsVisibility,
                enter = slideInVertically(),
                exit = slideOutVertically()
            ) {
                // The strip has a fixed 60.dp height and 16.dp side insets.
                Box(
                    modifier = Modifier
                        .height(60.dp)
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    // The highlighted tab is whatever the caller passes as courseDetailTab. A
                    // click only reports the tab through onTabClick, so the highlight moves only
                    // once the caller supplies the new tab.
                    CourseDetailTabViewContent(
                        tabsViews = tabList,
                        currentTab = courseDetailTab,
                        onTabClick = { onTabClick(it) })
                }
            }
        }
    }
}

@Composable
@Preview
fun AboutTopBarPreview() {
    // tabsVisibility is true so the strip shows in the preview. The first fake tab is marked as
    // selected.
    CourseDetailButtonsHeader(
        courseTitle = FakeRepository.getCourseDetail().title,
        popBack = {},
        openBottomSheet = {},
        tabsVisibility = true,
        tabList = FakeRepository.getFakeCourseDetailTabs(),
        courseDetailTab = FakeRepository.getFakeCourseDetailTabs()[0],
        onTabClick = {},
    )
}
