package org.evlazo.academy.presentation.partner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.data.PartnerDetailTabs
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.partner.composable.PartnerCoursesFilterBottomSheet
import org.evlazo.academy.presentation.partner.composable.PartnerInitiativesTagsBottomSheet
import org.evlazo.academy.presentation.partner.composable.PartnerInitiativesView
import org.evlazo.academy.presentation.partner.composable.PartnerOrgNoDataView
import org.evlazo.academy.presentation.partner.composable.PartnerTermsAndConditionsModalSheet

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PartnerScreen(
    model: PartnerProfileViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // With half-expanded skipped, the sheet moves straight between hidden and fully expanded.
    val skipHalfExpanded = true
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = skipHalfExpanded
    )
    val checkInitiativesAvailable by remember { derivedStateOf { model.state.initiativesList.isNotEmpty() } }
    val learningSpaceAboutModel = model.state.learningSpaceAboutModel
    val enabledTagsList = model.state.enabledTagsList
    val tagList: List<PartnerDetailTabs> =
        if (enabledTagsList.isEmpty()) emptyList() else enabledTagsList

    // The loading screen shows while any of the four loads is still running. The no-data view
    // shows only once all four have finished and no about model arrived.
    val checkAllLoading = model.state.isCompletedLearningSpaceAboutLoading || model.state.isCompletedLearningSpaceResourcesLoading || model.state.isCompletedInitiativesSummaryLoading || model.state.isCompletedInitiativesSummaryDetailsLoading
    if (checkAllLoading) {
        LoadingScreen()
    } else {
        if (learningSpaceAboutModel == null) {
            ShowPartnerOrgNoDataView(model.state.org, navigator)
        }
    }

    var currentScreen = model.state.currentTabScreen

    val lazyListState = rememberLazyListState()

    // Keyed on scaffoldState, so error collection starts once and is cancelled when the screen
    // leaves composition.
    LaunchedEffect(scaffoldState) {
        model.errorEvents.collect(PartnerScreenErrorCollector(scaffoldState, context))
    }

    val shadedBackgroundColor = blue05

    // derivedStateOf limits recomposition to when the boolean flips, not every scroll-offset
    // change.
    val titleVisibility by remember { derivedStateOf { titleVisibilityState(lazyListState) } }

    // The sheet layout is composed only when a current tab is set and the about model is loaded.
    currentScreen?.let {
        if (learningSpaceAboutModel != null) {
            ModalBottomSheetLayout(
                sheetContent = {
                    if (model.state.showTermsConditionsSheet) {
                        learningSpaceAboutModel.about?.termsAndConditions?.let {
                            PartnerTermsAndConditionsModalSheet(it, hideSheetAction(coroutineScope, modalSheetState))
                        }
                    } else {
                        if (model.state.initiativesSheetStatus) {
                            PartnerInitiativesTagsBottomSheet(
                                initiativesTagsSheetAction(model, coroutineScope, modalSheetState),
                                state = model.state
                            )
                        } else {
                            PartnerCoursesFilterBottomSheet(
                                state = model.state,
                                modalSheetState,
                                isResetFilter = model.state.isResetFilter,
                                resetFilterAction(model)
                            )
                        }
                    }
                },
                sheetState = modalSheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                content = {
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(shadedBackgroundColor),
                        scaffoldState = scaffoldState,
                        topBar = partnerScreenTopBar(model, learningSpaceAboutModel, navigator, titleVisibility),
                        content = partnerScreenContent(
                            shadedBackgroundColor, model, titleVisibility, it, lazyListState,
                            modalSheetState, navigator, tagList, checkInitiativesAvailable,
                            currentScreen, coroutineScope
                        )
                    )

                }
            )
        }
    }

}

@Composable
fun ShowPartnerOrgNoDataView(
    org: String,
    navigator: DestinationsNavigator
) {
    // Both callbacks do the same thing: pop back to the previous destination.
    PartnerOrgNoDataView(org, { navigateToDiscoveryScreen(navigator) }, { navigateToDiscoveryScreen(navigator) })
}


@Composable
fun PartnerInitiativesSelectionView(
    lazyListState: LazyListState,
    state: PartnerProfileContract.State,
    onEventSent: (event: PartnerProfileContract.Event) -> Unit,
    titleVisibility: Boolean,
    viewModel: PartnerProfileViewModel,
    navigator: DestinationsNavigator
) {
    // Nothing is drawn until at least one initiative is selected. The time-update callback below
    // passes the inverse of the full-screen flag.
    if (state.initiativesSelectedData.isNotEmpty()) {
        PartnerInitiativesView(
            lazyListState,
            onEventSent,
            titleVisibility,
            state.learningSpaceAboutModel,
            state,
            state.isPromoVideoInFullScreenView,
            { videoCurrentTime, isInFullScreen ->
                onEventSent(
                    PartnerProfileContract.Event.UpdatePromoVideoCurrentTime(
                        videoCurrentTime,
                        !isInFullScreen
                    )
                )
            },
            { isFullScreen ->
                onEventSent(
                    PartnerProfileContract.Event.SetPromoVideoFullScreen(
                        isFullScreen
                    )
                )
            },
            { state.promoVideoCurrentTime },
            viewModel.state.isInitiativesEnabled,
            viewModel.state.isCoursesEnabled,
            navigator
        )
    }
}

@Composable
fun loadPartnerLogo(logo: String?, placeholder: Int): AsyncImagePainter {
    return rememberAsyncImagePainter(
        ImageRequest.Builder(context = LocalContext.current)
            .data(data = logo)
            .size(Size.ORIGINAL)
            .apply {
                this.crossfade(true)
                // One placeholder covers loading, a failed load and a null logo; fallback applies
                // when the data is null.
                this.placeholder(placeholder)
                this.error(placeholder)
                this.fallback(placeholder)
            }.build()
    )
}

// The title is shown only while the list is scrolled to the very top.
fun titleVisibilityState(lazyListState: LazyListState?): Boolean {
    // A null list state is treated as scrolled, so the title stays hidden.
    return if (lazyListState != null) {
        // Only the offset within the first visible item is checked, not its index.
        if (lazyListState.firstVisibleItemScrollOffset == 0) {
            true
        } else {
            false
        }
    } else {
        false
    }
}

fun getLearningSpaceResource(
    onEventSent: (event: PartnerProfileContract.Event) -> Unit,
    state: PartnerProfileContract.State
) {
    // The status event is sent before the request. The branch uses enabledFilterTags from the
    // state passed in, not from any state that event produces.
    onEventSent(PartnerProfileContract.Event.UpdateTagsFilterResourcesStatus)
    if (state.enabledFilterTags) {
        onEventSent(PartnerProfileContract.Event.RequestLearningSpaceTagsFilterResources)
    } else {
        onEventSent(PartnerProfileContract.Event.RequestLearningSpaceResources(state.org))
    }
}

fun navigateToDiscoveryScreen(navigator: DestinationsNavigator) {
  // This pops the back stack, so it returns to whatever destination came before, whichever screen
  // that is.
  navigator.popBackStack()
}
