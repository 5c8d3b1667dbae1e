/*
 * Builds the partner profile screen from the state held by PartnerProfileViewModel. While any of
 * four loading flags is set it shows a loading screen; with no learning-space about model it shows
 * a no-data view. Otherwise a modal bottom sheet layout wraps a Scaffold holding the header and
 * the content. One LazyListState is shared by the title-visibility check and the content, and one
 * sheet state is shared by every sheet and the content. The remaining helpers load a logo with a
 * single placeholder, choose which resource request to send, and draw the terms sheet.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles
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
import kotlin.jvm.internal.Ref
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

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PartnerScreen(
    model: PartnerProfileViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // With half-expansion skipped, the sheet moves only between Hidden and Expanded; it starts
    // Hidden.
    val skipHalfExpanded = true
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = skipHalfExpanded
    )
    // The remember call keeps one derived State object across recompositions, and that object is
    // handed down to the content; it is true once the initiatives list has at least one entry.
    val checkInitiativesAvailable = remember { derivedStateOf { model.state.initiativesList.isNotEmpty() } }
    val learningSpaceAboutModel = model.state.learningSpaceAboutModel
    val enabledTagsList = model.state.enabledTagsList
    // Both branches give a list with the same elements, so an empty enabledTagsList yields
    // emptyList().
    val tagList: List<PartnerDetailTabs> =
        if (enabledTagsList.isEmpty()) emptyList() else enabledTagsList

    // The screen counts as loading if any one of the four flags is true, so the loading screen
    // stays up until every request has finished.
    val checkAllLoading = model.state.isCompletedLearningSpaceAboutLoading || model.state.isCompletedLearningSpaceResourcesLoading || model.state.isCompletedInitiativesSummaryLoading || model.state.isCompletedInitiativesSummaryDetailsLoading
    if (checkAllLoading) {
        LoadingScreen()
    } else {
        // The no-data view appears only after loading has finished and the about model is still
        // null. The sheet layout further down is decided separately by currentScreen and the about
        // model.
        if (learningSpaceAboutModel == null) {
            ShowPartnerOrgNoDataView(model.state.org, navigator)
        }
    }

    var currentScreen = model.state.currentTabScreen

    val lazyListState = rememberLazyListState()

    // The key is the remembered scaffold state, so the collector starts once when the screen
    // enters composition and is cancelled when it leaves.
    LaunchedEffect(scaffoldState) {
        model.errorEvents.collect(EmitUnknownIssue(scaffoldState, context))
    }

    val shadedBackgroundColor = blue05

    // The value is recomputed whenever the list's scroll offset changes. That gives the header and
    // the content a State they read instead of calling titleVisibilityState on each frame.
    val titleVisibility = remember { derivedStateOf { titleVisibilityState(lazyListState) } }

    // The layout is drawn only when both a current tab screen and an about model exist.
    currentScreen?.let {
        if (learningSpaceAboutModel != null) {
            ModalBottomSheetLayout(
                sheetContent = {
                    if (model.state.showTermsConditionsSheet) {
                        // The terms sheet has priority over the other two sheets. If the terms
                        // text is null while showTermsConditionsSheet is set, the sheet has no
                        // content.
                        learningSpaceAboutModel.about?.termsAndConditions?.let {
                            PartnerTermsAndConditionsModalSheet(it, HideSheetOnDismiss(coroutineScope, modalSheetState))
                        }
                    } else {
                        // When the terms sheet is not requested, initiativesSheetStatus chooses
                        // between the initiative tags sheet and the course filter sheet.
                        if (model.state.initiativesSheetStatus) {
                            PartnerInitiativesTagsBottomSheet(
                                SelectInitiative(model, coroutineScope, modalSheetState),
                                state = model.state
                            )
                        } else {
                            PartnerCoursesFilterBottomSheet(
                                state = model.state,
                                modalSheetState,
                                isResetFilter = model.state.isResetFilter,
                                ForwardEvent(model)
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
                        topBar = {
                            PartnerHeaderContent(model, learningSpaceAboutModel, navigator, titleVisibility).Content()
                        },
                        content = { innerPaddingValues ->
                            PartnerScreenContent(
                                shadedBackgroundColor, model, titleVisibility, it, lazyListState,
                                modalSheetState, navigator, tagList, checkInitiativesAvailable,
                                Ref.ObjectRef<PartnerDetailTabs>().apply { element = it }, coroutineScope
                            )(innerPaddingValues)
                        }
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
    // The primary action and the secondary action both pop back to the previous screen.
    PartnerOrgNoDataView(org, { navigator.navigateToDiscoveryScreen() }, { navigator.navigateToDiscoveryScreen() })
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
    // passes the inverse of the first-tick flag.
    if (state.initiativesSelectedData.isNotEmpty()) {
        // The promo video's current time is passed as a lambda, so the view reads the latest
        // state.promoVideoCurrentTime each time it calls it, not the value from when it was
        // composed.
        PartnerInitiativesView(
            lazyListState,
            onEventSent,
            titleVisibility,
            state.learningSpaceAboutModel,
            state,
            state.isPromoVideoInFullScreenView,
            { videoCurrentTime, isFirstTimeInit ->
                onEventSent(
                    PartnerProfileContract.Event.UpdatePromoVideoCurrentTime(
                        videoCurrentTime,
                        !isFirstTimeInit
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
    // Size.ORIGINAL loads the image at its full pixel size. The same placeholder is used while
    // loading, on error, and through fallback when logo is null, so a null logo shows the
    // placeholder instead of an empty image.
    return rememberAsyncImagePainter(
        ImageRequest.Builder(context = LocalContext.current)
            .data(data = logo)
            .size(Size.ORIGINAL)
            .apply {
                this.crossfade(true)
                this.placeholder(placeholder)
                this.error(placeholder)
                this.fallback(placeholder)
            }.build()
    )
}

// The title is shown only while the list is scrolled to the very top.
fun titleVisibilityState(lazyListState: LazyListState?): Boolean {
    // For example, an offset of 0 gives true and an offset of 24 gives false. A null list state
    // always gives false.
    return if (lazyListState != null) {
        if (lazyListState.firstVisibleItemScrollOffset == 0) {
            true
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * Sends the status update first, then one of two requests. The choice reads enabledFilterTags from
 * the state passed in: when it is true the tag-filtered resources are requested, otherwise the
 * full resources for state.org.
 */
fun getLearningSpaceResource(
    onEventSent: (event: PartnerProfileContract.Event) -> Unit,
    state: PartnerProfileContract.State
) {
    onEventSent(PartnerProfileContract.Event.UpdateTagsFilterResourcesStatus)
    if (state.enabledFilterTags) {
        onEventSent(PartnerProfileContract.Event.RequestLearningSpaceTagsFilterResources)
    } else {
        onEventSent(PartnerProfileContract.Event.RequestLearningSpaceResources(state.org))
    }
}

/**
 * Pops the current back stack entry instead of navigating to a new destination, so the user lands
 * on whatever entry lies below this screen.
 */
fun DestinationsNavigator.navigateToDiscoveryScreen() {
  popBackStack()
}

/**
 * The learning space's terms and conditions, with a close action that hides the sheet.
 */
@Composable
fun PartnerTermsAndConditionsModalSheet(termsAndConditions: String, onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // In the header row, SpaceBetween places the title at the start and the close icon at the
        // end, both vertically centred.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.partner_terms_and_condition),
                style = AcademyTextStyles.textStyleSubTitleMedium(textAlign = TextAlign.Start, color = gray700)
            )
            // The close icon has no content description, and its click runs onClose through the
            // custom ripple modifier.
            Image(
                painter = painterResource(AcademyIcon.close),
                contentDescription = null,
                modifier = Modifier.customRippleEffect(onClick = onClose)
            )
        }
        // Only the body text scrolls, through its own remembered scroll state, so long terms
        // scroll inside the sheet while the header row stays fixed.
        Text(
            text = termsAndConditions,
            modifier = Modifier.verticalScroll(rememberScrollState()),
            style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = gray700)
        )
    }
}
