/*
 * Draws the top bar of a course "about" sheet and picks one of two layouts from isLandscape. In
 * landscape it is a single 56dp row holding the back icon, an optional title, the tab strip and an
 * optional download icon. In portrait it is a column with a header row on top and the tab strip
 * sliding in underneath. The composable keeps no state of its own: the selected tab, the tab
 * visibility and the title come from the caller, and back and tab taps go straight back through
 * the callbacks. Two previews render each orientation with data from FakeRepository.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Stateless top bar for the course detail sheet. A null courseTitle does two things: it drops the
 * card shadow, and the title text falls back to the course_actions_about string resource. The
 * isSmallScreen flag only matters in the landscape layout. The tab strip receives tabList, and
 * courseDetailTab is passed as the tab to highlight.
 */
@Composable
fun AboutSheetTopBar(
    isLandscape: Boolean = false,
    tabsVisibility: Boolean = false,
    isDownloadFeatureEnabled: Boolean = false,
    isSmallScreen: Boolean = false,
    tabList: List<CourseDetailTab> = listOf(),
    courseDetailTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
    courseTitle: String?,
    onCloseClickHandler: () -> Unit,
) {
    // With no course title the card sits flat at 0dp; once a title is present it gets a 5dp
    // shadow.
    val elevation = if (courseTitle == null) 0.dp else 5.dp
    Card(
        modifier = Modifier.background(Color.Transparent),
        elevation = elevation,
    ) {
        // The caller decides the orientation and passes it in as isLandscape, so a change in
        // orientation only takes effect when the caller recomposes this bar with the new value.
        if (isLandscape) {
            // The weighted children share the width that is left after the 64dp side padding and
            // the 8dp gaps. For example, with tabs visible, the title shown and download enabled,
            // the weights are 0.1 + 0.2 + 0.4 + 0.1 = 0.8. Back then gets 1/8 of that width, the
            // title 1/4, the tabs 1/2 and download 1/8.
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(start = 64.dp, end = 64.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ContentScale.None draws the back icon at its own size inside the 24dp box. A tap
                // anywhere in that box calls onCloseClickHandler.
                Image(
                    painter = painterResource(AcademyIcon.back),
                    contentDescription = "image description",
                    modifier = Modifier
                        .weight(.10F)
                        .padding(1.dp)
                        .size(24.dp)
                        .clickable {
                            onCloseClickHandler()
                        },
                    contentScale = ContentScale.None,
                )

                // Only landscape hides the title on small screens; the portrait header always
                // shows it.
                if (!isSmallScreen) {
                    // When the tabs are visible the title shrinks to weight 0.20 to leave room for
                    // them, otherwise it takes 0.80. Either way it stays on one line and is cut
                    // off with an ellipsis.
                    Text(
                        text = courseTitle
                            ?: stringResource(id = org.evlazo.academy.R.string.course_actions_about),
                        modifier = Modifier.weight(if (tabsVisibility) .20F else .80F),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray410
                        )
                    )
                }

                // This wrapper keeps its 0.40 weight even while the tabs are hidden, so their slot
                // still takes space. For example, with tabs hidden, the title shown and download
                // off, the weights total 0.1 + 0.8 + 0.4 = 1.3, and the title gets 0.8/1.3 of the
                // width.
                Row(
                    modifier = Modifier
                        .weight(.40F)
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Changes to tabsVisibility slide the tab strip in or out vertically instead
                    // of swapping it in abruptly.
                    AnimatedVisibility(
                        visible = tabsVisibility,
                        enter = slideInVertically(),
                        exit = slideOutVertically()
                    ) {
                        // The fixed 56dp height matches the outer row, so the centred tabs line up
                        // with the back icon and the title.
                        Box(
                            modifier = Modifier
                                .height(56.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The tab strip gets a transparent background so the card colour shows
                            // through. Tab clicks are forwarded unchanged to onTabClick.
                            CourseDetailTabViewContent(
                                Color.Transparent,
                                tabList,
                                courseDetailTab,
                                { onTabClick(it) }
                            )
                        }
                    }
                }

                // The download icon appears only when the feature flag is on. ContentScale.Inside
                // shrinks it only if it is bigger than its slot, and the icon is tinted blue700.
                if (isDownloadFeatureEnabled) {
                    Image(
                        painter = painterResource(id = AcademyIcon.cloudDownload),
                        contentDescription = stringResource(id = org.evlazo.academy.R.string.achievements_download),
                        modifier = Modifier
                            .weight(0.1F)
                            .clickable {},
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(blue700),
                    )
                }
            }

        } else {
            // Draw portrait view here
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(
                    12.dp,
                    Alignment.Top
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When the tabs are visible, the bottom padding is removed so that only the
                // column's 12dp spacing separates this row from the tab strip.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = if (tabsVisibility) 0.dp else 16.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Same back control as in landscape: the icon is drawn unscaled and a tap
                    // calls onCloseClickHandler.
                    Image(
                        painter = painterResource(AcademyIcon.back),
                        contentDescription = "image description",
                        modifier = Modifier
                            .weight(.10F)
                            .padding(1.dp)
                            .size(24.dp)
                            .clickable {
                                onCloseClickHandler()
                            },
                        contentScale = ContentScale.None,
                    )

                    // The title keeps a fixed 0.70 weight here because the portrait tabs live in
                    // their own row and never compete with it for width.
                    Text(
                        text = courseTitle
                            ?: stringResource(id = org.evlazo.academy.R.string.course_actions_about),
                        modifier = Modifier.weight(.70F),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray410
                        )
                    )

                    // Same optional download icon as in landscape, here taking 0.1 of the header
                    // row's weight.
                    if (isDownloadFeatureEnabled) {
                        Image(
                            painter = painterResource(id = AcademyIcon.cloudDownload),
                            contentDescription = stringResource(id = org.evlazo.academy.R.string.achievements_download),
                            modifier = Modifier
                                .weight(0.1F)
                                .clickable {},
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(blue700),
                        )
                    }
                }
                // In portrait the tabs sit below the header row, inset 16dp on every side, and
                // slide in and out with tabsVisibility.
                AnimatedVisibility(
                    visible = tabsVisibility,
                    enter = slideInVertically(),
                    exit = slideOutVertically()
                ) {
                    Box(
                        modifier = Modifier.padding(16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The tab arguments are the same as in landscape, so both layouts
                        // highlight the same tab and report clicks in the same way.
                        CourseDetailTabViewContent(
                            Color.Transparent,
                            tabList,
                            courseDetailTab,
                            { onTabClick(it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Portrait preview with tabs and the download icon both turned on. isSmallScreen keeps its default
 * of false.
 */
@Composable
@Preview(showBackground = true)
fun AboutTopBarPreview() {
    val fakeCourseDetailTabs = FakeRepository.getFakeCourseDetailTabs()
    // The first fake tab is used as the selected one; indexing [0] throws if FakeRepository
    // returns an empty list.
    val courseDetailTab = FakeRepository.getFakeCourseDetailTabs()[0]
    val courseTitle = FakeRepository.getCourseDetail().title
    AboutSheetTopBar(
        isLandscape = false,
        tabsVisibility = true,
        isDownloadFeatureEnabled = true,
        tabList = fakeCourseDetailTabs,
        courseDetailTab = courseDetailTab,
        onTabClick = {},
        courseTitle = courseTitle,
        onCloseClickHandler = {},
    )
}

/**
 * Landscape preview. The 640dp width gives the single row enough room for the title, tabs and
 * download icon at their weights.
 */
@Composable
@Preview(showBackground = true, widthDp = 640)
fun AboutTopBarLandscapePreview() {
    val fakeCourseDetailTabs = FakeRepository.getFakeCourseDetailTabs()
    val courseDetailTab = FakeRepository.getFakeCourseDetailTabs()[0]
    val courseTitle = FakeRepository.getCourseDetail().title
    AboutSheetTopBar(
        isLandscape = true,
        tabsVisibility = true,
        isDownloadFeatureEnabled = true,
        tabList = fakeCourseDetailTabs,
        courseDetailTab = courseDetailTab,
        onTabClick = {},
        courseTitle = courseTitle,
        onCloseClickHandler = {},

        )
}
