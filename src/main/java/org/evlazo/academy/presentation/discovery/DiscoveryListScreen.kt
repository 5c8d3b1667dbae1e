/*
 * Renders a discovery screen: a paged, filterable list of courses with a learning-space banner,
 * filter chips and one modal bottom sheet. DiscoveryListScreen reads everything from
 * DiscoveryViewModel.state and reports every user action back through model.onEvent, so the view
 * model owns the filter, selection and sheet flags. The sheet opens and closes only through
 * state.shouldShowBottomSheet, and two effects keep that flag and the real sheet state in step.
 * Courses come from a paging flow whose refresh and append load states decide which loaders and
 * rows are emitted. The smaller composables below draw the banner, the chips, the scrolling top
 * bar and a padded loader.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.compoment.ShowEnrollAndUnEnrollSnackBar
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.LocalTwelvePercentScreenHeight
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue600
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.charcoal80
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.dashboard.PaddedColumnLoader
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.discovery.composables.DiscoveryHeader
import org.evlazo.academy.presentation.discovery.composables.DiscoveryOnBackPress
import org.evlazo.academy.presentation.discovery.composables.DiscoveryModalBottomSheet
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Builds the whole screen. Sheet-opening paths send their events in a fixed order: first the sheet
 * content mode, then any selected course, and last the show request. That way the sheet already
 * knows what to draw when it appears.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun DiscoveryListScreen(
    model: DiscoveryViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator
) {
    // All of these are remembered, so they live across recompositions. Both the snackbar effect
    // and the enrollment effect depend on scaffoldState keeping the same instance.
    val scaffoldState = rememberScaffoldState()
    // Scope for scroll animations started from click callbacks. Those callbacks are not
    // composable, so they cannot call suspend functions directly.
    val exploreCoroutineScope = rememberCoroutineScope()
    val exploreLazyListState = rememberLazyListState()
    // The sheet starts hidden. skipHalfExpanded makes it move straight between hidden and fully
    // expanded, with no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Holds EXPLORE_BOTTOM_SHEET_VIEW and is passed on as the sheet's bottomSheetType. Which
    // content actually shows is chosen by languageSheetSelected.
    val sheetType = remember {
        mutableStateOf(BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW)
    }
    // derivedStateOf makes the screen recompose only when shouldAnimateHeader's boolean result
    // flips, not on every scroll offset change of exploreLazyListState.
    val shouldShowHeaderScrollingToolbar by remember {
        derivedStateOf { shouldAnimateHeader(exploreLazyListState) }
    }

    // state is read on each recomposition, so every branch below reflects the latest view-model
    // snapshot.
    val state = model.state
    val selectedCourseModel = state.selectedCourseModel
    val context = LocalContext.current
    // Set to true by both filter-opening click paths before the sheet is requested.
    val scrollingDirectionDown = remember {
        mutableStateOf(true)
    }
    // Opens the sheet in filter mode. The content flag is set first, then the show request is
    // sent, so ExploreBottomSheetContent already picks the filter content when the show effect
    // fires.
    val openFilterSheet = {
        model.onEvent(DiscoveryContract.Event.UpdateLanguageSheetSelectedOptions(true))
        model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = true))
    }

    // Keyed on the remembered scaffoldState, so the collector starts once and lives as long as the
    // screen. showSnackbar suspends until the snackbar is dismissed, so several errors show one
    // after another. Each error shows the same general_unknown_issue text, whatever the event
    // carries.
    LaunchedEffect(scaffoldState) {
        model.errorEvents.collect {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.general_unknown_issue))
        }
    }

    // Re-runs each time isEnrollSuccessful changes and acts only when it becomes true. If no
    // course is selected, nothing happens.
    LaunchedEffect(key1 = state.isEnrollSuccessful, block = {
        if (state.isEnrollSuccessful) {
            // Sends UpdateOnClickState before navigating to the selected course's details, passing
            // its id, org and isGateway.
            selectedCourseModel?.let {
                model.onEvent(DiscoveryContract.Event.UpdateOnClickState)
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = it.id,
                        org = it.org,
                        isGateway = it.isGateway
                    )
                )
            }
        }
    })

    // Drives the sheet from the state flag. show and hide are suspend animations, and starting
    // this effect again with a new key cancels an animation that is still running.
    LaunchedEffect(key1 = state.shouldShowBottomSheet) {
        if (state.shouldShowBottomSheet) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }

    // Syncs the other way. When the sheet becomes hidden by any route (swipe, scrim tap, back
    // press or the hide above), the flag is set to false. Without this, the flag could stay true
    // after a swipe, and a later show request would not change the key of the effect above, so the
    // sheet would never reopen.
    LaunchedEffect(key1 = modalBottomSheetState.isVisible) {
        if (modalBottomSheetState.isVisible.not()) {
            model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = false))
        }
    }

    // Handles back presses with the sheet state, and clears the sheet flag through
    // isBottomSheetHide so the flag and the sheet stay in agreement.
    DiscoveryOnBackPress(
        discoveryBottomSheetState = modalBottomSheetState,
        navigator = navigator,
        isBottomSheetHide = {
            model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = false))
        }
    )

    // Shimmering placeholder shown while content is loading
    val fadeEffectModifier = Modifier.placeholder(
        visible = true,
        color = blue01,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(highlightColor = Color(0xFFE3E9F3))
    )

    // The snackbar host gets the enroll success and failure flags, and
    // DismissDiscoveryAction(model) handles its dismissal.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05),
        scaffoldState = scaffoldState,
        snackbarHost = { snackBarHost ->
            ShowEnrollAndUnEnrollSnackBar(
                snackBarHost,
                state.isEnrollSuccessful,
                state.isEnrollFailed,
                onDismiss = DismissDiscoveryAction(model)
            )
        }
    ) { paddingValues ->
        val isNetAvailable =
            mainActivityViewModel.hasOverlayState.value.hasNetworkConnection
        // One sheet serves both purposes: the filter sheet while languageSheetSelected is set, the
        // course actions of a long-pressed course otherwise.
        ExploreBottomSheetContent(
            isNetworkConnection = isNetAvailable,
            sheetState = modalBottomSheetState,
            bottomSheetType = sheetType.value,
            selectedCourseName = selectedCourseModel?.title,
            selectedCourseOrgName = selectedCourseModel?.orgDisplayName,
            isShowEnrollView = true,
            isLearningSpaceEnabled = selectedCourseModel?.isLearningSpaceEnabled,
            onClickExploreCourseDetailsPageItem = OpenCourseDetailsAction(model, selectedCourseModel, navigator),
            onClickExploreOrgLearningSpaceItem = OpenPartnerScreenAction(model, selectedCourseModel, navigator),
            onClickShareCourse = ShareCourseAction(model, selectedCourseModel, context),
            onClickEnrollItem = EnrollAction(model),
            isBottomSheetContent = state.languageSheetSelected,
            bottomSheetContent = {
                DiscoveryModalBottomSheet(
                    previousLanguageCode = state.checkBoxSelectedLanguageCode,
                    previousSelectedSortBy = state.selectedSortBy,
                    previousSelectedCreators = state.selectedCreator,
                    discoveryLearningSpaceList = state.discoveryLearningSpaceList,
                    previousSelectedPacing = state.selectedPacing,
                    previousSelectedAvailability = state.selectedAvailability,
                    isResetFilter = state.isResetFilter,
                    onResetFilter = ResetFiltersAction(model),
                    onClickApplyButton = UpdateFiltersAction(model)
                )
            },
        ) {
            // padding(paddingValues) keeps the list clear of the space the Scaffold reserves for
            // its own slots.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = blue05)
                    .padding(paddingValues)
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // Captured so the filter actions can clear focus from any focused input before
                    // the sheet opens.
                    val focusManager = LocalFocusManager.current
                    // Collects the paging flow held in state. courses.itemCount and
                    // courses.loadState drive the branches of the list below.
                    val courses = state.discoveryCourseList.collectAsLazyPagingItems()

                    // Uses the remembered exploreLazyListState, which is the same state
                    // shouldAnimateHeader reads, so scrolling this list is what switches the
                    // header variant.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = blue05),
                        state = exploreLazyListState
                    ) {

                        // Two sticky header variants. When shouldShowHeaderScrollingToolbar is
                        // true, it is the top bar with back and filter icons. Otherwise it is a
                        // row with a title and a Filters pill.
                        if (shouldShowHeaderScrollingToolbar) {
                            stickyHeader {
                                // Inside this branch shouldShowHeaderScrollingToolbar is true, so
                                // shadowVisibility is always false here. DiscoveryListTopBar
                                // therefore draws its white, 5dp elevated variant.
                                DiscoveryListTopBar(
                                    shadowVisibility = !shouldShowHeaderScrollingToolbar,
                                    title = state.learningSpaceAboutModel?.name.orEmpty(),
                                    navigationBackClick = {
                                        navigator.navigateUp()
                                    }, clickFilterIcon = {
                                        exploreCoroutineScope.launch {
                                            // These steps run in order inside one coroutine: mark
                                            // the filter intent, open the filter sheet, clear
                                            // focus, then animate the list.
                                            scrollingDirectionDown.value = true
                                            openFilterSheet()
                                            focusManager.clearFocus()
                                            // The second animateScrollToItem starts only after the
                                            // first finishes. The list goes to index 0 first and
                                            // then to index 1. Sticky headers count as items in
                                            // these indices.
                                            exploreLazyListState.animateScrollToItem(0)
                                            exploreLazyListState.animateScrollToItem(1)
                                        }
                                    }
                                )
                            }
                        } else {
                            // This header is shown while shouldAnimateHeader returns false.
                            stickyHeader {

                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.White)
                                ) {
                                    // Shows the search_results string when
                                    // showFirstActionFilterIcon is set, and the courses string
                                    // otherwise. weight(1f) lets this text take all the width the
                                    // Filters pill leaves.
                                    Text(
                                        text = if (state.showFirstActionFilterIcon) {
                                            stringResource(R.string.search_results)
                                        } else {
                                            stringResource(R.string.courses)
                                        },
                                        style = AcademyTextStyles.textStyleBodyRegular(
                                            TextAlign.Start,
                                            charcoal80,
                                            FontWeight.W600
                                        ),
                                        modifier = Modifier
                                            .padding(all = 16.dp)
                                            .weight(1f)
                                    )
                                    // Modifier order shapes the pill. The outer 8dp padding stays
                                    // outside the background and border. The 20dp/6dp padding sits
                                    // inside the border. The ripple click is applied to the padded
                                    // pill, so tapping it takes the same path as the top bar's
                                    // filter icon, only without the scroll.
                                    Text(
                                        text = "Filters",
                                        style = AcademyTextStyles.textStyleLabelMedium(
                                            color = blue600
                                        ),
                                        modifier = Modifier
                                            .padding(all = 8.dp)
                                            .wrapContentSize()
                                            .background(
                                                color = Color.White,
                                                shape = RoundedCornerShape((24.dp))
                                            )
                                            .border(
                                                width = 1.dp,
                                                color = blue600,
                                                shape = RoundedCornerShape(size = 24.dp)
                                            )
                                            .padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 6.dp)
                                            .customRippleEffect(onClick = {
                                                scrollingDirectionDown.value = true
                                                openFilterSheet()
                                                focusManager.clearFocus()
                                            })
                                    )
                                }
                            }
                        }

                        // A second sticky header with one chip per active filter. It is pinned
                        // alongside the header above.
                        if (state.shouldShowChipView) {
                            stickyHeader {
                                FilterChipView(state = state, model = model)
                            }
                        }
                        when {
                            // The first matching branch wins. Loading shows only a spinner. A
                            // finished load with no courses shows "no results". Otherwise the
                            // banner, the count and the courses follow.
                            state.skeletonLoader -> {
                                // Loading state. A single centred spinner is shown, and no banner,
                                // count or rows.
                                item {
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .testTag(tag = "DiscoveryListScreenCircularProgressIndicatorID")
                                            .padding(top = 10.dp)
                                            .fillMaxWidth()
                                            .wrapContentWidth(align = Alignment.CenterHorizontally),
                                    )
                                }
                            }
                            // Reached only when skeletonLoader is false. For example, with
                            // itemCount 0 and refresh Loading, this branch is skipped and the else
                            // branch shows the header plus a loader. With itemCount 0 and refresh
                            // NotLoading or Error, "no results" shows instead.
                            courses.itemCount == 0 && courses.loadState.refresh !is LoadState.Loading -> {
                                item {
                                    Text(
                                        modifier = Modifier
                                            .padding(16.dp)
                                            .fillMaxWidth(),
                                        text = stringResource(R.string.no_results_found),
                                        style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, black70),
                                    )
                                }
                            }
                            // Banner, count and course content are emitted in this order, so their
                            // positions in the LazyColumn follow it.
                            else -> {
                                // Both conditions must hold. A learningSpaceAboutModel without an
                                // about section produces no banner.
                                if (state.shouldShowBannerView && state.learningSpaceAboutModel?.about != null) {
                                    item {
                                        // The banner is added only when the chosen creator is an
                                        // enabled learning space with an about section. Its "Learn
                                        // more" link opens that learning space's page.
                                        DiscoveryBannerView(
                                            onClickOnLearnMore = {
                                                navigator.navigate(PartnerScreenDestination(state.selectedCreator))
                                            },
                                            learningSpaceAboutModel = state.learningSpaceAboutModel
                                        )
                                    }
                                }
                                // DiscoveryHeader gets the total count from state, not from
                                // courses.itemCount. Its close icon resets all filters, and its
                                // function parameter opens the same filter sheet as the top bar.
                                item {
                                    DiscoveryHeader(
                                        size = state.discoveryCoursesCount,
                                        selectedLanguageCode = state.selectedLanguageCode,
                                        showFirstActionFilterIcon = state.showFirstActionFilterIcon,
                                        onCloseIconClick = {
                                            model.onEvent(DiscoveryContract.Event.ResetTheFilters)
                                        },
                                        function = openFilterSheet
                                    )
                                }
                                // While a refresh runs (first load or a filter change), a loader
                                // replaces the rows, so items from the previous result are not
                                // shown alongside it.
                                if (courses.loadState.refresh is LoadState.Loading) {
                                    // The item content comes from the shared
                                    // DiscoveryListScreenComposables.paddingLoaderItem, which is
                                    // also used for the append loader below.
                                    item(content = DiscoveryListScreenComposables.paddingLoaderItem)
                                } else {
                                    // Emits itemCount rows. Reading courses[index] also tells the
                                    // paging library which index is being displayed, which is what
                                    // triggers loading of further pages.
                                    items(courses.itemCount) { index ->
                                        val course = courses[index] ?: return@items
                                        // Each card gets 16dp of horizontal padding and 8dp of
                                        // vertical padding.
                                        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                                            // A long press opens the sheet in course mode. It
                                            // clears the filter-content flag, stores this course
                                            // as selected, and only then requests the sheet, so
                                            // the actions and enroll handlers in
                                            // ExploreBottomSheetContent act on this course. A
                                            // plain tap goes straight to course details.
                                            HorizontalCourseCardComponents(
                                                course = course,
                                                onLongPress = {
                                                    model.onEvent(DiscoveryContract.Event.UpdateLanguageSheetSelectedOptions(false))
                                                    model.onEvent(DiscoveryContract.Event.GetSelectedCourseModel(course))
                                                    model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = true))
                                                },
                                                onClick = {
                                                    navigator.navigate(
                                                        CourseDetailsScreenDestination(course.id, course.org, course.isGateway)
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                                // While the next page is being appended, a loader is added after
                                // the last row.
                                if (courses.loadState.append is LoadState.Loading) {
                                    item(content = DiscoveryListScreenComposables.paddingLoaderItem)
                                }
                                // A trailing spacer whose bottom padding comes from
                                // R.dimen.margin_minimum. It keeps the last item off the bottom
                                // edge.
                                item {
                                    Spacer(
                                        modifier = Modifier.padding(
                                            bottom = dimensionResource(
                                                id = R.dimen.margin_minimum
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a card showing the learning space's cover image with its name overlaid, then the name
 * again, the short headline from about, and a "Learn more" link that calls onClickOnLearnMore.
 */
@Composable
fun DiscoveryBannerView(
    learningSpaceAboutModel: LearningSpaceAboutModel,
    onClickOnLearnMore: () -> Unit = {}
) {
    // The image height comes from LocalTwelvePercentScreenHeight, so it is supplied by the
    // composition rather than fixed here.
    val imageHeightDp = LocalTwelvePercentScreenHeight.current
    val cardShape = RoundedCornerShape(16.dp)
    // cardShape is shared by the outer card, its shadow clip and the name card, so all their
    // corners match at 16dp.
    Card(
        shape = cardShape,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 8.dp,
                shape = cardShape,
                clip = true,
                ambientColor = blue350,
                spotColor = blue350
            )
            .background(gray05)
            .customRippleEffect(onClick = {

            }),
        elevation = 20.dp,
    ) {
        // An outer box that fills the card. The content column is pinned to its top-start corner
        // with 16dp padding.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The image block, name, headline and link are spaced 8dp apart and aligned to the
            // start.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {

                // A layering box. The image or spacer is drawn first, and the name card is drawn
                // on top of it, centred vertically at the start edge.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Shared by both branches, so the block keeps the same width, height and 8dp
                    // rounded clip whether or not an image exists.
                    val imageModifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeightDp)
                        .clip(RoundedCornerShape(8.dp))
                    // The image loads only for a non-null, non-empty coverImage. For example,
                    // coverImage "" goes to the else branch and draws a plain white block of the
                    // same size.
                    if (learningSpaceAboutModel.coverImage?.isNotEmpty() == true) {
                        // Coil loads the image asynchronously into the painter. Crop fills the
                        // full width and height, cutting off any overflow.
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = ImageRequest.Builder(
                                    LocalContext.current
                                ).data(
                                    learningSpaceAboutModel.coverImage
                                ).apply {
                                    // crossfade animates the change from the placeholder to the
                                    // loaded image.
                                    crossfade(true)
                                    // Coil uses placeholder while the request runs, error when
                                    // loading fails, and fallback when the data is null. All three
                                    // point to the same drawable.
                                    placeholder(R.drawable.ic_iarc_res_placeholder)
                                    error(R.drawable.ic_iarc_res_placeholder)
                                    fallback(R.drawable.ic_iarc_res_placeholder)
                                }.build()
                            ),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = imageModifier
                        )
                    } else {
                        Spacer(modifier = imageModifier.background(color = Color.White))
                    }
                    // An overlay card with a 16dp shape and a shadow, 8dp in from the start edge,
                    // holding the learning space name.
                    Card(
                        shape = cardShape,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 8.dp)
                            .shadow(
                                elevation = 8.dp,
                                shape = cardShape,
                                clip = true,
                                ambientColor = blue350,
                                spotColor = blue350
                            )
                            .background(Color.White),
                        elevation = 20.dp,
                    ) {
                        // A null name shows as an empty string.
                        Text(
                            text = learningSpaceAboutModel.name.orEmpty(),
                            modifier = Modifier.padding(8.dp),
                            style = AcademyTextStyles.textStyleBodyMedium(
                                textAlign = TextAlign.Start,
                                color = black70
                            )
                        )
                    }
                }
                // Adds 4dp on top of the column's 8dp spacing.
                Spacer(modifier = Modifier.padding(top = 4.dp))

                // The name repeats below the image at full width, using a simple line-break
                // strategy.
                Text(
                    text = learningSpaceAboutModel.name.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Start,
                        color = black70,
                        fontWeight = FontWeight.W500,
                        lineBreak = LineBreak(
                            LineBreak.Strategy.Simple,
                            LineBreak.Strictness.Default,
                            LineBreak.WordBreak.Default
                        )
                    )
                )
                // about is checked for null before this banner is emitted, but the safe call still
                // makes a missing shortHeadLine show as an empty string.
                Text(
                    text = learningSpaceAboutModel.about?.shortHeadLine.orEmpty(),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        textAlign = TextAlign.Start,
                        color = gray700,
                        lineBreak = LineBreak(
                            LineBreak.Strategy.Simple,
                            LineBreak.Strictness.Default,
                            LineBreak.WordBreak.Default
                        )
                    ),
                )

                // The ripple theme is replaced with RippleCustomTheme only for the "Learn more"
                // link. The rest of the banner keeps the surrounding ripple theme.
                CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
                    // The link is the banner's only handler that does something: its click calls
                    // onClickOnLearnMore.
                    Text(
                        text = "Learn more",
                        modifier = Modifier.customRippleEffect(onClick = {
                            onClickOnLearnMore()
                        }),
                        style = AcademyTextStyles.textStyleLabelLarge(
                            color = blue700,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one chip for each active filter in a fixed order: creator, pacing, each selected language,
 * then availability. Empty selections produce no chip.
 */
@Composable
private fun FilterChipView(
    state: DiscoveryContract.State,
    model: DiscoveryViewModel
) {
    // The list is rebuilt on every recomposition and filled only when languages are selected.
    // RemoveLanguageFilterAction gets this list together with the code to remove.
    val selectedLanguagesList = ArrayList<String>()
    // The selected language codes, stored as one comma-separated string.
    val selectedLanguage = state.checkBoxSelectedLanguageCode
    LazyRow(
        content = {
            if (state.selectedCreator.isNotEmpty()) {
                item {
                    // Builds a CreatorFilterChip from the current state and model and calls its
                    // invoke inside this item.
                    with(CreatorFilterChip(state, model)) { invoke() }
                }
            }
            if (state.selectedPacing.isNotEmpty()) {
                item {
                    // Built and invoked the same way as the creator chip, but for the selected
                    // pacing.
                    with(PacingFilterChip(state, model)) { invoke() }
                }
            }
            if (selectedLanguage.isNotEmpty()) {
                // The codes are stored as one comma-separated string. For example, "en,fr,es"
                // becomes ["en", "fr", "es"], one chip per entry. Closing one sends the others.
                selectedLanguagesList.addAll(selectedLanguage.split(","))
                // Each code is looked up in state.languageList after trimming. For example, "en,
                // fr" splits into "en" and " fr", and the second still matches code "fr". An
                // unknown code falls back to the raw code as its label.
                items(selectedLanguagesList) { languageCode ->
                    val language = state.languageList.firstOrNull { it.code == languageCode.trim() }?.lang
                        ?: languageCode
                    // Only the first character is uppercased. For example, "french" becomes
                    // "French", and a fallback code "xx" becomes "Xx".
                    ChipItemView(
                        label = language.replaceFirstChar { it.uppercaseChar() },
                        chipClickListener = RemoveLanguageFilterAction(
                            selectedLanguagesList, languageCode, model, state
                        )
                    )
                }
            }
            if (state.selectedAvailability.isNotEmpty()) {
                item {
                    // Built and invoked the same way as the other chips, but for the selected
                    // availability.
                    with(AvailabilityFilterChip(state, model)) { invoke() }
                }
            }
        }
    )
}

/**
 * A rounded chip with a label and a cross icon. Only the icon is clickable and calls
 * chipClickListener; tapping the label does nothing.
 */
@Composable
internal fun ChipItemView(label: String, chipClickListener: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(
                color = blue150,
                shape = RoundedCornerShape(8.dp)
            )
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // The label is padded 8dp on every side and uses a simple line-break strategy.
        Text(
            text = label,
            modifier = Modifier
                .padding(all = 8.dp),
            style = AcademyTextStyles.textStyleLabelLarge(
                color = blue700,
                textAlign = TextAlign.Start,
                lineBreak = LineBreak(
                    LineBreak.Strategy.Simple,
                    LineBreak.Strictness.Default,
                    LineBreak.WordBreak.Default
                )
            )
        )
        // ContentScale.None draws the icon at its own size. The end padding is set before
        // clickable, so it lies outside the tap area.
        Image(
            painter = painterResource(id = AcademyIcon.crossMark),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable { chipClickListener() }
        )
    }
}

/**
 * A 56dp bar with a back icon, a title and a filter icon. shadowVisibility picks its look: when
 * true, a blue05 background with no elevation; when false, white with 5dp elevation.
 */
@Composable
fun DiscoveryListTopBar(
    shadowVisibility: Boolean,
    title: String,
    navigationBackClick: () -> Unit,
    clickFilterIcon: () -> Unit
) {
    // Fills the width at a fixed 56dp height. Color and elevation both come from shadowVisibility.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (shadowVisibility) blue05 else Color.White,
        elevation = if (shadowVisibility) 0.dp else 5.dp
    ) {

        // Children are centred vertically and laid out from the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The ripple modifier comes before padding, so the tap and ripple area includes the
            // 8dp padding around the icon. The click goes through DiscoveryTopBarBackClick
            // wrapping navigationBackClick.
            Image(
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = "Back",
                modifier = Modifier
                    .customRippleEffect(onClick = DiscoveryTopBarBackClick(navigationBackClick))
                    .padding(8.dp)
            )
            // weight(1f) gives the title all remaining width. The 56dp end padding keeps it clear
            // of the filter icon.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 56.dp),
                style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Start,
                    color = charcoal80
                )
            )
            // Laid out like the back icon. Its click goes through DiscoveryTopBarFilterClick
            // wrapping clickFilterIcon.
            Image(
                painter = painterResource(id = AcademyIcon.filterDiscovery),
                contentDescription = "Filter",
                modifier = Modifier
                    .customRippleEffect(onClick = DiscoveryTopBarFilterClick(clickFilterIcon))
                    .padding(8.dp)
            )
        }
    }
}


/**
 * A full-size column with 16dp horizontal padding, centred horizontally, holding a
 * PaddedColumnLoader.
 */
@Composable
fun DiscoveryPaddingLoader(
) {

    // Content is placed from the top and centred horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    )

    {
        // Passes 15 to PaddedColumnLoader and adds nothing else.
        PaddedColumnLoader(15)
    }
}
