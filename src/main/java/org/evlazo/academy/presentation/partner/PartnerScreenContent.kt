/*
 * Draws the body of a partner profile screen: an optional large title, a scrollable row of section
 * tabs, and below it the content for the currently chosen tab. PartnerScreenContent is built with
 * the screen's state holders, list state, bottom sheet state, navigator and coroutine scope, then
 * invoked with the scaffold's inner padding. Everything shown is read from viewModel.state at
 * composition time. User actions go back to the view model as PartnerProfileContract events,
 * either through ForwardEvent or direct onEvent calls. Tab clicks go through OnTabSelected, which
 * gets the shared currentScreen box, the tab list and the index.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.partner.composable.PartnerAboutContent
import org.evlazo.academy.presentation.partner.composable.PartnerLargeTitleView
import org.evlazo.academy.presentation.partner.composable.ScrollablePartnerResourceData

/**
 * Holds what the screen body needs so the body can be drawn just by calling the instance. The
 * State parameters are read with .value inside invoke, so changes to them recompose the body.
 * currentScreen is a mutable Ref box handed on to the tab click handler rather than a Compose
 * state.
 */
internal class PartnerScreenContent(
    private val bgColor: Color,
    private val viewModel: PartnerProfileViewModel,
    private val titleVisibility: State<Boolean>,
    private val tab: PartnerDetailTabs,
    private val lazyListState: LazyListState,
    private val modelSheetState: ModalBottomSheetState,
    private val navigator: DestinationsNavigator,
    private val tabsViews: List<PartnerDetailTabs>,
    private val checkInitiativesAvailable: State<Boolean>,
    private val currentScreen: Ref.ObjectRef<PartnerDetailTabs>,
    private val scope: CoroutineScope
) {
    /**
     * Because invoke is an operator, a caller draws the body with content(paddingValues) as if
     * calling a composable function.
     */
    @Composable
    operator fun invoke(innerPaddingValues: PaddingValues) {
        // Padding comes before background in the modifier chain, so the background colour fills
        // only the area inside the scaffold's inner padding.
        Column(
            modifier = Modifier
                .padding(innerPaddingValues)
                .background(bgColor)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The large title appears only while titleVisibility is true and the initiatives sheet
            // is not open.
            if (titleVisibility.value && (!viewModel.state.initiativesSheetStatus)) {
                // The name is the about model's name, or an empty string when that model is null.
                var name = if (viewModel.state.initiativesSheetStatus)
                    viewModel.state.initiativesSelectedData
                else
                    viewModel.state.learningSpaceAboutModel?.name ?: ""
                PartnerLargeTitleView(name)
            }



            // Tabs View
            Column(
                modifier = Modifier.weight(5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The selected index comes from the view model's enabledTagsList, while the tabs
                // themselves are laid out from tabsViews. With the divider and indicator left
                // empty, the only sign of the selected tab is the text colour set in
                // PartnerTabsContent.
                ScrollableTabRow(
                    selectedTabIndex = viewModel.state.enabledTagsList.indexOf(tab),
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp),
                    backgroundColor = Color.Transparent,
                    edgePadding = 0.dp,
                    divider = {},
                    indicator = { _ -> },
                    tabs = {
                        PartnerTabsContent(
                            tabsViews = tabsViews,
                            tab = tab,
                            checkInitiativesAvailable = checkInitiativesAvailable,
                            currentScreen = currentScreen,
                            viewModel = viewModel,
                            scope = scope,
                            modelSheetState = modelSheetState
                        )
                    }
                )


                // Padding on an empty Spacer gives a fixed 20 dp gap between the tab row and the
                // tab content.
                Spacer(modifier = Modifier.padding(top = 20.dp))
                // Chooses the content by the tab's name string. Any name other than these three
                // draws nothing below the tabs.
                when (tab.name) {

                    "initiatives" -> {
                        // This view gets the whole view model and the navigator, as well as the
                        // state snapshot and forwarded events.
                        PartnerInitiativesSelectionView(
                            lazyListState = lazyListState,
                            state = viewModel.state,
                            onEventSent = ForwardEvent(viewModel),
                            titleVisibility = titleVisibility.value,
                            viewModel = viewModel,
                            navigator = navigator
                        )

                    }

                    "courses" -> {
                        // remember(navigator) keeps the same navigation lambda across
                        // recompositions until the navigator changes. Tapping a course opens the
                        // course details screen with the course's id, org and isGateway values.
                        // The reset button sends ResetTheFilters.
                        ScrollablePartnerResourceData(
                            lazyListState = lazyListState,
                            modelSheetState = modelSheetState,
                            isCompletedLearningSpaceResourcesLoading = viewModel.state.isCompletedLearningSpaceResourcesLoading,
                            totalCount = viewModel.state.totalCount,
                            filterTotalCount = viewModel.state.filterTotalCount,
                            resourcesList = viewModel.state.resourcesList,
                            onEventSent = ForwardEvent(viewModel),
                            navigatorEvent = remember(navigator) {
                                { course -> navigator.navigate(CourseDetailsScreenDestination(course.id, course.org, course.isGateway)) }
                            },
                            onClickResetFilterButton = { viewModel.onEvent(PartnerProfileContract.Event.ResetTheFilters) }
                        )

                    }

                    "about" -> {
                        // The video callback inverts isFirstTimeInit before sending
                        // UpdatePromoVideoCurrentTime. For example, (30, true) is sent as time 30
                        // with false. getCurrentTime reads the state each time it is called, so it
                        // returns the latest stored time rather than the value at composition.
                        PartnerAboutContent(
                            lazyListState = lazyListState,
                            state = viewModel.state,
                            onEventSent = ForwardEvent(viewModel),
                            modelSheetState = modelSheetState,
                            navigator = navigator,
                            isPromoVideoInFullScreen = viewModel.state.isPromoVideoInFullScreenView,
                            isPromoVideoPlayed = viewModel.state.isPromoVideoPlayed,
                            videoCurrentTime = { videoCurrentTime, isFirstTimeInit ->
                                viewModel.onEvent(
                                    PartnerProfileContract.Event.UpdatePromoVideoCurrentTime(videoCurrentTime, !isFirstTimeInit)
                                )
                            },
                            onFullScreenModeClick = { isFullScreen ->
                                viewModel.onEvent(PartnerProfileContract.Event.SetPromoVideoFullScreen(isFullScreen))
                            },
                            getCurrentTime = { viewModel.state.promoVideoCurrentTime },
                            titleVisibility = titleVisibility.value,
                            isAboutEnabled = viewModel.state.isAboutEnabled,
                            isCoursesEnabled = viewModel.state.isCoursesEnabled
                        )


                    }

                    else -> {}

                }

            }

        }

    }


}

/**
 * One tab per enabled section, titled by the section title the server sent. Choosing a tab goes
 * through OnTabSelected; the initiatives tab shows its arrow once initiatives are available.
 */
@Composable
private fun PartnerTabsContent(
    tabsViews: List<PartnerDetailTabs>,
    tab: PartnerDetailTabs,
    checkInitiativesAvailable: State<Boolean>,
    currentScreen: Ref.ObjectRef<PartnerDetailTabs>,
    viewModel: PartnerProfileViewModel,
    scope: CoroutineScope,
    modelSheetState: ModalBottomSheetState
) {
    // The loop index is both the key into sectionTabTitle and the position handed to
    // OnTabSelected, so both depend on the order of tabsViews.
    tabsViews.forEachIndexed { index, tabView ->
        Tab(
            selected = tabView == tab,
            onClick = OnTabSelected(currentScreen, tabsViews, index, viewModel, scope, modelSheetState),
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // If sectionTabTitle has fewer entries than there are tabs, getOrNull returns
                    // null and the enum's string resource is used. For example, two server titles
                    // with three tabs gives the third tab its resource title. The selected tab is
                    // shown in blue700 and the others in gray430.
                    Text(
                        text = viewModel.state.sectionTabTitle.getOrNull(index) ?: stringResource(tabView.title),
                        color = if (tabView == tab) blue700 else gray430
                    )
                    if (tabView == PartnerDetailTabs.initiatives && checkInitiativesAvailable.value) {
                        // If the tab has no icon, nothing extra is drawn. The image has a null
                        // content description, so accessibility services treat it as decorative.
                        tabView.icon?.let { icon ->
                            Image(painter = painterResource(icon), contentDescription = null)
                        }
                    }
                }
            }
        )
    }
}
