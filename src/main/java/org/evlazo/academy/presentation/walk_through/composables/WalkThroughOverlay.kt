/*
 * Draws a full-screen guided-tour overlay for one highlighted component at a time. The upper box
 * shows either a static, non-interactive copy of the highlighted UI element or, for two home-tour
 * components, a transparent cut-out described by the component map. The card below shows text, an
 * icon, two buttons and step indicators. The private lookup functions turn the component into
 * string and icon resources and a skip-button action. Next and skip clicks only send
 * MainActivityEvents carrying the tour type and current index, so the caller owns the step
 * counter, the map and the visibility flag.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import java.util.HashMap
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.charcoal80
import org.evlazo.academy.presentation._common.ui.cyanBlue20
import org.evlazo.academy.presentation._common.ui.cyanBlue50
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation.course.hamburger_menu.MenuRow
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.presentation.course.vle.VleBottomBar
import org.evlazo.academy.presentation.course.vle.VleTopBar
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponentData
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.HomeTourComponents.BottomNavigationBar
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.HomeTourComponents.RecommendedItem
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.HomeTourComponents.SearchIcon
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.VLETourComponents.BottomListMenu
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.VLETourComponents.TopBottomBarClick
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents.VLETourComponents.TopBottomBarSwipe
import org.evlazo.academy.presentation.walk_through.data.WalkThroughSkipButtonActions
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

/**
 * Composes nothing when isOverlayVisible is false. A null componentName is accepted: every lookup
 * below then returns null, the upper box gets no highlighted element, and the card receives null
 * resources.
 */
@Composable
fun WalkThroughContent(
    modifier: Modifier = Modifier,
    isOverlayVisible: Boolean,
    isLandscape: Boolean,
    courseTitle: String,
    totalIndicatorCount: Int,
    currentIndicatorIndex: Int,
    walkThroughType: WalkThroughTypes,
    componentName: WalkThroughComponents?,
    componentMap: HashMap<WalkThroughComponents, WalkThroughComponentData>,
    onEvent: (MainActivityEvents) -> Unit,
) {
    if (isOverlayVisible) {
        // Null when componentName is null or has no entry in the map. Only the cut-out branch
        // reads it, so other components need no map entry.
        val data = componentMap[componentName]
        val direction = LocalLayoutDirection.current
        val density = LocalDensity.current

        // SearchIcon and RecommendedItem leave this column undimmed. They are the same two
        // components that take the DrawTransparentArea branch below, so the two checks must change
        // together.
        val backgroundColor = if (componentName == SearchIcon || componentName == RecommendedItem) {
            Color.Transparent
        } else {
            charcoal80
        }
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In this Column the card is unweighted and wraps its content, so it is measured first
            // and this weighted box gets the height left over. BottomCenter keeps the replica
            // sitting just above the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(if(isLandscape) .5f else .6f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The bottom bar copy gets a default CourseReaderContract.State and an empty event
                // handler. It mirrors the real bar's look, but taps on it do nothing.
                if (componentName == BottomNavigationBar) {
                    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    ComponentContainer(borderShape = shape) {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(Color.White, shape)
                                    .border(4.dp, cyanBlue50, shape), content = {
                                    VleBottomBar(
                                        modifier = Modifier,
                                        onEventSent = {},
                                        state = CourseReaderContract.State()
                                    )
                                }
                            )
                    }
                } else if (componentName == RecommendedItem || componentName == SearchIcon) {
                    // The cut-out is drawn only when the map holds data with bounds for this
                    // component; otherwise the box stays empty. Padding, shape and corner radius
                    // all come from the same map entry.
                    if (data != null && data.transparentAreaBounds != null) {
                        DrawTransparentArea(
                            density = density,
                            layoutDirection = direction,
                            padding = data.transparentAreaPadding,
                            rect = data.transparentAreaBounds,
                            shape = data.transparentAreaShape,
                            drawTransparentArea = true,
                            transparentAreaCornerRadius = data.transparentAreaCornerRadius,
                        )
                    }
                } else if (componentName == BottomListMenu) {
                    // The menu copy forces isOverlayVisible and isWalkThroughEnabled on and
                    // downloads off, with no-op callbacks. The row renders in the tour state
                    // without triggering menu actions.
                    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    ComponentContainer(borderShape = shape) {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(Color.White, shape)
                                .border(4.dp, cyanBlue50, shape),
                            content = {
                                MenuRow(
                                    isDeviceLandscape = isLandscape,
                                    isOverlayVisible = true,
                                    isWalkThroughEnabled = true,
                                    isDownloadEnabled = false,
                                    onWalkThroughEvent = {},
                                    onMenuEvent = {}
                                )
                            }
                        )
                    }
                } else if (componentName == TopBottomBarClick) {
                    // The click and swipe steps draw the same top/bottom bar copy. They differ
                    // only in the description, icon and texts chosen by the lookups.
                    VleTopBottomBarComponents(isLandscape = isLandscape, courseTitle = courseTitle)
                } else if (componentName == TopBottomBarSwipe) {
                    VleTopBottomBarComponents(isLandscape = isLandscape, courseTitle = courseTitle)
                }
                Column(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxSize()
                        .clickable(
                            enabled = false,
                            onClick = { }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                }
            }
            // The card takes its height from its content, which in turn fixes how much height the
            // box above receives.
            WalkThroughCardContainer(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                // Computed once per composition and captured by the skip lambda. It is null for
                // components the lookup does not know, and CloseTour then carries null.
                val buttonActions = getButtonAction(componentName)
                ComponentContent(
                    description = getDescription(componentName),
                    descriptionIcon = getIcon(componentName),
                    buttonText = getButtonText(componentName),
                    skipRepeatButtonText = getSkipRepeatButtonText(componentName),
                    indicatorCount = totalIndicatorCount,
                    selectedIndicatorIndex = currentIndicatorIndex,
                    onNextClick = { onEvent.invoke(MainActivityEvents.OnNext(walkThroughType, currentIndicatorIndex)) },
                    onSkipClicked = { onEvent.invoke(
                        MainActivityEvents.CloseTour(walkThroughType, buttonActions)) }
                )
            }
        }
    }
}

/**
 * The cyanBlue20 background sits before the 4 dp padding in the modifier chain. This leaves a 4 dp
 * ring of that colour around the content, clipped to borderShape so the ring follows the same
 * corners as the inner border.
 */
@Composable
private fun ComponentContainer(
    borderShape: RoundedCornerShape,
    content: @Composable () -> Unit) {
    Surface(
        shape = borderShape,
        modifier = Modifier
            .background(cyanBlue20, shape = borderShape)
            .padding(start = 4.dp, end = 4.dp, top = 4.dp, bottom = 4.dp)
    ) {
        content.invoke()
    }
}

/**
 * The Column fills the upper box, and SpaceBetween pins the top bar to the top edge and the bottom
 * bar to the bottom edge. In landscape only the top bar is drawn, at the top. A null courseTitle
 * becomes an empty section title through orEmpty.
 */
@Composable
private fun VleTopBottomBarComponents(isLandscape: Boolean, courseTitle: String?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        val shape = RoundedCornerShape(8.dp)
        ComponentContainer(borderShape = shape) {
            VleTopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(4.dp, cyanBlue50, shape),
                onEventSent = { },
                state = CourseReaderContract.State(
                    sectionTitle = courseTitle.orEmpty(),
                    isLandscape = isLandscape
                )
            )
        }
        // The bottom bar is only shown in portrait
        if (!isLandscape) {
            val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            ComponentContainer(borderShape = shape) {
                // The state is built with isLandscape false and a fixed 56 dp height. This branch
                // only runs in portrait, so the copy matches the portrait bar.
                VleBottomBar(
                    modifier = Modifier
                        .height(56.dp)
                        .border(4.dp, cyanBlue50, shape)
                        .background(Color.White),
                    onEventSent = {},
                    state = CourseReaderContract.State(isLandscape = false)
                )
            }
        }
    }
}

/**
 * Returns a string resource id for each of the six tour components. It returns null for anything
 * else, including null.
 */
private fun getDescription(componentName: WalkThroughComponents?): Int? {
    return when(componentName) {
        BottomNavigationBar -> {
            R.string.walk_through_home_tour_bottom_nav_description
        }
        RecommendedItem -> {
            R.string.walk_through_home_tour_recommendation_description
        }
        SearchIcon -> {
            R.string.walk_through_home_tour_search_description
        }
        BottomListMenu -> {
            R.string.walk_through_vle_tour_bottom_menu
        }
        TopBottomBarClick -> {
            R.string.walk_through_vle_tour_top_bottom_bar_touch
        }
        TopBottomBarSwipe -> {
            R.string.walk_through_vle_tour_top_bottom_bar_swipe
        }
        else -> {
            null
        }
    }
}

/**
 * SearchIcon and BottomListMenu get the close label, and the other four tour components get next.
 * For example, RecommendedItem yields general_next, while an unknown or null component yields
 * null.
 */
private fun getButtonText(componentName: WalkThroughComponents?): Int? {
    return when(componentName) {
        BottomNavigationBar -> {
            R.string.general_next
        }
        RecommendedItem -> {
            R.string.general_next
        }
        SearchIcon -> {
            R.string.general_close
        }
        BottomListMenu -> {
            R.string.general_close
        }
        TopBottomBarClick -> {
            R.string.general_next
        }
        TopBottomBarSwipe -> {
            R.string.general_next
        }
        else -> {
            null
        }
    }
}

/**
 * This must stay aligned with getButtonAction. A component whose second button reads repeat here
 * (SearchIcon, BottomListMenu) must map to RepeatButton there, and one reading skip must map to
 * SkipCloseButton. Otherwise the label and the action sent in CloseTour disagree.
 */
private fun getSkipRepeatButtonText(componentName: WalkThroughComponents?): Int? {
    return when(componentName) {
        BottomNavigationBar -> {
            R.string.general_skip
        }
        RecommendedItem -> {
            R.string.general_skip
        }
        SearchIcon -> {
            R.string.walk_through_tour_button_repeat
        }
        BottomListMenu -> {
            R.string.walk_through_tour_button_repeat
        }
        TopBottomBarClick -> {
            R.string.general_skip
        }
        TopBottomBarSwipe -> {
            R.string.general_skip
        }
        else -> {
            null
        }
    }
}

/**
 * Only the three VLE tour components have an icon. BottomNavigationBar, RecommendedItem,
 * SearchIcon and null all give null, so their card gets no description icon.
 */
private fun getIcon(componentName: WalkThroughComponents?): Int? {
    return when(componentName) {
        BottomListMenu -> {
            AcademyIcon.listMenu
        }
        TopBottomBarClick -> {
        AcademyIcon.tounchPoint
        }
        TopBottomBarSwipe -> {
            AcademyIcon.swipeUpDown
        }
        else -> {
            null
        }
    }
}

/**
 * The result is passed unchanged in MainActivityEvents.CloseTour, so the caller can tell a
 * skip/close from a repeat request. For example, BottomListMenu yields RepeatButton and
 * TopBottomBarClick yields SkipCloseButton.
 */
private fun getButtonAction(componentName: WalkThroughComponents?): WalkThroughSkipButtonActions? {
    return when(componentName) {
        BottomNavigationBar -> {
            WalkThroughSkipButtonActions.SkipCloseButton
        }
        RecommendedItem -> {
            WalkThroughSkipButtonActions.SkipCloseButton
        }
        SearchIcon -> {
            WalkThroughSkipButtonActions.RepeatButton
        }
        BottomListMenu -> {
            WalkThroughSkipButtonActions.RepeatButton
        }
        TopBottomBarClick -> {
            WalkThroughSkipButtonActions.SkipCloseButton
        }
        TopBottomBarSwipe -> {
            WalkThroughSkipButtonActions.SkipCloseButton
        }
        else -> {
            null
        }
    }
}
