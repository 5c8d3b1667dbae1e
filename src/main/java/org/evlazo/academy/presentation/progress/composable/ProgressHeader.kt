/*
 * Builds the header of the progress screen: a top bar with a back arrow and a title, and under it
 * or beside it a scrollable row of tabs taken from ProgressTab. ProgressHeader filters the tabs by
 * showGrade and showHandouts, then lays out ProgressTopBar and ScrollableProgressTabs stacked in
 * portrait or side by side in landscape. It passes selectedTab and both callbacks straight down to
 * them. The caller holds the selected tab; taps only report the tapped tab through onTabSelected,
 * and the back arrow calls onCloseClicked.
 */
package org.evlazo.academy.presentation.progress.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue200
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue550
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Draws nothing while isLoading is true; otherwise the header layout depends only on the two
 * visibility flags, the orientation flag and selectedTab.
 */
@Composable
fun ProgressHeader(
    isDeviceInLandScape: Boolean = false,
    isLoading: Boolean,
    showGrade: Boolean,
    showHandouts: Boolean,
    selectedTab: ProgressTab,
    onTabSelected: (ProgressTab) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // While loading, nothing is emitted at all, so the header takes no space until loading ends.
    if (!isLoading) {
        // Each flag removes only its own entry, and the remaining tabs keep their enum declaration
        // order. For example, with showGrade false and showHandouts true, only GRADES is dropped
        // and HANDOUTS stays in its usual position.
        val tabs = when {
            (showGrade && showHandouts) -> {
                ProgressTab.entries.toTypedArray()
            }

            (!showGrade && showHandouts) -> {
                ProgressTab.entries.filter { it != ProgressTab.GRADES }.toTypedArray()
            }

            (showGrade && !showHandouts) -> {
                ProgressTab.entries.filter { it != ProgressTab.HANDOUTS }.toTypedArray()
            }

            else -> {
                // With both flags off, GRADES and HANDOUTS are both removed and only the other
                // entries remain.
                ProgressTab.entries.filter { it != ProgressTab.GRADES && it != ProgressTab.HANDOUTS }.toTypedArray()
            }
        }

        // In landscape, the top bar and the tabs share one 58 dp row; in portrait, they are
        // stacked in a column.
        if (isDeviceInLandScape) {
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .height(58.dp)
                    .shadow(
                        elevation = 5.dp,
                        ambientColor = blue350,
                        spotColor = blue350,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The top bar takes half of the row width. The tabs are the only weighted child,
                // so they fill whatever width is left.
                ProgressTopBar(
                    modifier = Modifier.fillMaxWidth(0.5f).padding(start = 64.dp),
                    isDeviceInLandScape = true,
                    onCloseClicked = onCloseClicked
                )

                // The 64 dp end padding mirrors the top bar's 64 dp start padding, so the header
                // content is inset equally on both sides.
                ScrollableProgressTabs(
                    modifier = Modifier
                        .weight(0.5f)
                        .background(Color.White)
                        .height(56.dp)
                        .padding(end = 64.dp),
                    tabList = tabs,
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected
                )

            }
        } else {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .shadow(
                        elevation = 5.dp,
                        ambientColor = blue350,
                        spotColor = blue350,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column has no width modifier, so the full-width top bar sets the header's
                // width in portrait.
                ProgressTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    isDeviceInLandScape = false,
                    onCloseClicked = onCloseClicked
                )

                // No modifier is passed here, so the tabs use their default size under the top
                // bar.
                ScrollableProgressTabs(
                    tabList = tabs,
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected
                )

            }
        }
    }
}

@Composable
private fun ProgressTopBar(
    modifier: Modifier = Modifier,
    isDeviceInLandScape: Boolean,
    onCloseClicked: () -> Unit
) {
    // The top bar has its own shadow only in landscape; in portrait, the enclosing Column's shadow
    // covers the whole header.
    val elevation = if (isDeviceInLandScape) 5.dp else 0.dp
    // The caller's modifier is applied to the inner Row rather than to the Surface, so the
    // caller's width and padding size the bar's content.
    Surface(
        modifier = Modifier
            .shadow(elevation = elevation),
        color = Color.White,
        elevation = elevation
    ) {
        Row(
            modifier = modifier
                .height(56.dp)
                .padding(start = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The back arrow doubles as the close control. The clip comes before the ripple so
            // that the ripple is drawn inside the circle, since a 50 percent corner on the 32 dp
            // square makes it round.
            Image(
                painter = painterResource(AcademyIcon.arrowBack),
                contentDescription = stringResource(R.string.general_back),
                modifier = Modifier.padding(4.dp).size(32.dp).clip(RoundedCornerShape(50))
                    .customRippleEffect(onClick = { onCloseClicked() }),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(blue700)
            )

            // The title is limited to one line and ends in an ellipsis, so it cannot push the bar
            // past its 56 dp height.
            Text(
                text = stringResource(R.string.progress),
                modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
                style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = gray700),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

}

@Composable
private fun ScrollableProgressTabs(
    modifier: Modifier = Modifier,
    tabList: Array<ProgressTab>,
    selectedTab: ProgressTab,
    onTabSelected: (ProgressTab) -> Unit
) {
    // indexOf returns -1 when selectedTab was filtered out, for example GRADES with showGrade
    // false. The index is then coerced to 0, which passes the first tab's index to
    // ScrollableTabRow, but no tab is drawn as selected, because the highlight below compares tabs
    // by equality.
    ScrollableTabRow(
        selectedTabIndex = tabList.indexOf(selectedTab).coerceAtLeast(0),
        modifier = modifier,
        backgroundColor = Color.White,
        contentColor = Color.Black,
        edgePadding = 5.dp,
        // The selected tab is highlighted by its own background instead of an indicator
        indicator = {},
        divider = {},
    ) {
        // The index is ignored; selection is decided by comparing each tab with selectedTab.
        tabList.forEachIndexed { _, tab ->
            val selected = tab == selectedTab
            // The selected tab gets a rounded blue200 background behind its text. Unselected tabs
            // keep the same 8 dp padding on white, so every label takes the same space whether it
            // is selected or not.
            Tab(
                selected = selected,
                onClick = { onTabSelected(tab) },
                text = {
                    Text(
                        text = stringResource(tab.title),
                        modifier =
                            if (selected) Modifier.background(blue200, RoundedCornerShape(8.dp)).padding(8.dp)
                            else Modifier.background(Color.White).padding(8.dp),
                        style = AcademyTextStyles.textStyleLabelMedium(
                            color = if (selected) {
                                blue500
                            } else {
                                gray700
                            },
                            textAlign = TextAlign.Center
                        ),
                    )
                },
                selectedContentColor = blue550
            )
        }
    }
}

/**
 * Preview of the portrait layout with both flags on, so every ProgressTab entry appears.
 */
@Preview
@Composable
private fun PortraitProgressHeaderPrev() {
    ProgressHeader(
        isDeviceInLandScape = false,
        isLoading = false,
        showGrade = true,
        showHandouts = true,
        selectedTab = ProgressTab.OVERVIEW,
        onTabSelected = {},
        onCloseClicked = {}
    )
}

/**
 * Same inputs as the portrait preview, to check the half-and-half landscape split.
 */
@Preview
@Composable
private fun LandscapeProgressHeaderPrev() {
    ProgressHeader(
        isDeviceInLandScape = true,
        isLoading = false,
        showGrade = true,
        showHandouts = true,
        selectedTab = ProgressTab.OVERVIEW,
        onTabSelected = {},
        onCloseClicked = {}
    )
}
