/*
 * Draws a partner's initiatives tab as one scrolling list built from the contract state and the
 * caller's flags. Data flows in from state, which holds the initiative summary and its featured
 * resources. User actions flow out two ways: some go back as contract events through onEventSent,
 * and course clicks go through navigator. When the promo video is full screen, the same LazyColumn
 * holds only the video item, so the video keeps its place in the list.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.course.overview.CourseOverviewDescriptionText
import org.evlazo.academy.presentation.dashboard.composable.HomeScreenCourseCard
import org.evlazo.academy.presentation.discovery.DiscoveryPaddingLoader
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.partner.PartnerProfileContract

/**
 * The caller owns lazyListState, so the scroll position survives recomposition of this view.
 * isCoursesEnabled and isInitiativesEnabled are separate gates. isCoursesEnabled only affects the
 * header's resources flag. isInitiativesEnabled decides whether the course list or loader appears,
 * and it is also passed on as isFromResources.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PartnerInitiativesView(
    lazyListState: LazyListState,
    onEventSent: (PartnerProfileContract.Event) -> Unit,
    titleVisibility: Boolean,
    learningSpaceAboutDetails: LearningSpaceAboutModel?,
    state: PartnerProfileContract.State,
    isPromoVideoInFullScreen: Boolean,
    videoCurrentTime: (Float, Boolean) -> Unit,
    onFullScreenModeClick: ((Boolean) -> Unit)? = null,
    getCurrentTime: (() -> Float)? = null,
    isInitiativesEnabled: Boolean,
    isCoursesEnabled: Boolean,
    navigator: DestinationsNavigator
) {
    val initiativesFeaturedResourcesList = state.initiativesFeaturedResourcesList
    val initiativesSummaryDetailsData = state.initiativesSummaryDetailsData
    // An empty list hides the header's resources part even when courses are enabled. For example,
    // isCoursesEnabled true with zero resources gives resourcesVisibility false.
    val featuredResourcesVisibility = initiativesFeaturedResourcesList.isNotEmpty()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In full-screen promo video mode only the video item is shown
        if (!isPromoVideoInFullScreen) {
            // The header stays pinned at the top while the list scrolls, and titleVisibility is
            // passed through to it.
            stickyHeader {
                PartnerListShadowCompose(titleVisibility)
            }
            item {
                // The chosen initiative's headline and description.
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // orEmpty turns a missing summary or a null field into empty text, so the item
                    // is still composed with its spacing.
                    CourseOverviewDescriptionText(initiativesSummaryDetailsData?.shortHeadline.orEmpty())
                    Spacer(modifier = Modifier.padding(top = 10.dp))
                    CourseOverviewDescriptionText(initiativesSummaryDetailsData?.info.orEmpty())
                    Spacer(modifier = Modifier.padding(top = 20.dp))
                }
            }
        }
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Each callback is wrapped in an adapter before it is passed in. The nullable
                // onFullScreenModeClick and getCurrentTime go into their wrappers unchanged, so a
                // null here is handled inside those wrappers.
                PartnerVideoView(
                    coverImage = initiativesSummaryDetailsData?.coverImage,
                    contentScale = ContentScale.Crop,
                    state = state,
                    isPromoVideoInFullScreen = isPromoVideoInFullScreen,
                    videoCurrentTime = PartnerVideoTimeChangeListener(videoCurrentTime),
                    getCurrentTime = CurrentTimeProvider(getCurrentTime),
                    onVisibilityChanged = FullScreenModeClickListener(onFullScreenModeClick),
                    playVideo = UpdatePlayIconStatusAction(onEventSent)
                )
            }
        }
        if (!isPromoVideoInFullScreen) {
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    PartnerResourcesHeader(
                        resourcesVisibility = isCoursesEnabled && featuredResourcesVisibility,
                        isFromResources = isInitiativesEnabled,
                        onClick = PartnerAboutContentShowCoursesAction(onEventSent)
                    )
                }
            }
            if (isInitiativesEnabled) {
                // While loading, a single loader item takes the place of all course cards.
                if (state.isCompletedLearningSpaceResourcesLoading) {
                    item {
                        DiscoveryPaddingLoader()
                    }
                } else {
                    // The items have no key, so Compose identifies cards by their position in the
                    // list. Each card's click action captures the navigator and that card's
                    // course.
                    items(initiativesFeaturedResourcesList) { course ->
                        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            HomeScreenCourseCard(
                                course = course,
                                onClick = PartnerAboutContentCourseClick(navigator, course)
                            )
                        }
                    }
                }
            }
            // The about section is always the last item when not in full screen, and it receives
            // the nullable details as is.
            item {
                LearningSpaceAboutContent(learningSpaceAboutDetails)
            }
        }
    }
}
