/*
 * Builds the partner profile's about tab as a single lazy list: a sticky shadow header, the about
 * card, an optional promo video, tag chips, paged featured courses with loaders, and social links
 * with terms. While the promo video is in full screen, only the video item is emitted, so the list
 * shrinks to the player. Courses are collected from the state's paging flow. A derived flag saying
 * whether any course has loaded is handed to the tags item. The video callbacks are wrapped in
 * small provider objects before they reach the video item.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import org.evlazo.academy.presentation.discovery.DiscoveryPaddingLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.partner.PartnerProfileContract
import org.evlazo.academy.presentation.partner.loadPartnerLogo

/**
 * titleVisibility reaches only the sticky header. isAboutEnabled gates the course rows and is also
 * passed to the tags item, along with isCoursesEnabled.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun PartnerAboutContent(
    lazyListState: LazyListState,
    state: PartnerProfileContract.State,
    onEventSent: (PartnerProfileContract.Event) -> Unit,
    modelSheetState: ModalBottomSheetState,
    navigator: DestinationsNavigator,
    isPromoVideoInFullScreen: Boolean,
    isPromoVideoPlayed: Boolean = false,
    videoCurrentTime: (Float, Boolean) -> Unit,
    onFullScreenModeClick: ((Boolean) -> Unit)? = null,
    getCurrentTime: (() -> Float)? = null,
    titleVisibility: Boolean,
    isAboutEnabled: Boolean,
    isCoursesEnabled: Boolean
) {
    val learningSpaceAboutModel = state.learningSpaceAboutModel
    val courses = state.featuredResourcesList.collectAsLazyPagingItems()

    // derivedStateOf notifies readers only when the result changes, so growing from 20 to 40
    // loaded courses keeps it true without recomposing the tags item.
    val featuredResourcesVisibility =
        remember { derivedStateOf { featuredResourcesVisibilityStatus(courses) } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Full-screen mode drops the header and the about card so that the video item sits at the
        // top of the list.
        if (!isPromoVideoInFullScreen) {
            stickyHeader {
                PartnerListShadowCompose(titleVisibility = titleVisibility)
            }

            item {
                // Cover image, logo card (the logo falls back to the placeholder icon) and texts
                LearningSpaceAboutContent(learningSpaceAboutModel)
            }
        }

        // This item is emitted whether or not the video is in full screen, since it is the only
        // content left in that mode.
        item {
            // Stays empty when the view model holds no video URL, and then the item renders
            // nothing.
            val videoUrl = state.videoURL.orEmpty()
            val isVideoVisible = videoUrl.isNotEmpty()
            if (isVideoVisible) {
                Column {
                    // The call builds an item object and then invokes it with this item's lazy
                    // scope.
                    PartnerAboutContentVideoItem(
                        learningSpaceAboutModel,
                        state,
                        isPromoVideoInFullScreen,
                        videoCurrentTime,
                        CurrentTimeProvider(getCurrentTime),
                        FullScreenModeClickListener(onFullScreenModeClick),
                        onEventSent
                    )(this@item)
                }
            }
        }

        if (!isPromoVideoInFullScreen) {
            item {
                Column {
                    PartnerAboutContentTagsItem(
                        isAboutEnabled,
                        isCoursesEnabled,
                        onEventSent,
                        state,
                        featuredResourcesVisibility
                    )(this@item)
                }
            }

            if (isAboutEnabled) {
                // During the first-page refresh, a single loader replaces the course rows.
                // Otherwise one row is emitted per itemCount, so an empty result gives no rows.
                if (courses.loadState.refresh is LoadState.Loading) {
                    item {
                        DiscoveryPaddingLoader()
                    }
                } else {
                    items(courses.itemCount) { index ->

                        with(CourseItemContent(courses) { course ->
                            PartnerAboutContentCourseClick(navigator, course).invoke()
                        }) { CourseItem(index) }
                    }
                }

                // This trailing indicator item is appended after the rows in both branches,
                // including during the refresh.
                item {
                    with(LoadingIndicatorItem(courses)) { LoadingIndicator() }
                }
            }

            item {
                Column {
                    // Comparing with true turns a null about model into false instead of a null
                    // flag.
                    PartnerSocialNetworkItem(
                        learningSpaceAboutModel?.isOneSocialNetworkAvailable == true,
                        learningSpaceAboutModel?.socialNetworks
                    )
                    // A null model, null about section or empty terms text hides the terms row.
                    if (!learningSpaceAboutModel?.about?.termsAndConditions.isNullOrEmpty()) {
                        PartnerTermsAndCondition(onEventSent, modelSheetState)
                    }
                }
            }
        }
    }
}

/**
 * Reads the currently loaded snapshot, so it is false while no page has arrived and when the
 * source returns no courses.
 */
private fun featuredResourcesVisibilityStatus(featuredResourcesList: LazyPagingItems<CourseModel>): Boolean {
    return featuredResourcesList.itemSnapshotList.isNotEmpty()
}
