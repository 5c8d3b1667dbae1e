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
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.dashboard.PaddedColumnLoader
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryDetailScreenDestination
import org.evlazo.academy.util.AcademyTextStyles

/**
 * This screen lists discovery courses for a learning space or gateway partner. It has a
 * scroll-dependent sticky header, filter chips and a course bottom sheet. Navigation runs through
 * navigator, and every state change is sent as an event to model.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun DiscoveryListScreen(
    model: DiscoveryViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator
) {
    val scaffoldState = rememberScaffoldState()
    val exploreCoroutineScope = rememberCoroutineScope()
    val exploreLazyListState = rememberLazyListState()
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val sheetType = remember {
        mutableStateOf(BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW)
    }
    // derivedStateOf makes readers recompose only when the boolean result flips, not on every
    // scroll offset change of the list state.
    val shouldShowHeaderScrollingToolbar by remember {
        derivedStateOf { exploreLazyListState.shouldAnimateHeader() }
    }

    val state = model.state
    val selectedCourseModel = state.selectedCourseModel
    val context = LocalContext.current
    val scrollingDirectionDown = remember {
        mutableStateOf(true)
    }

    // This runs each time isEnrollSuccessful changes, and acts only on a change to true with a
    // selected course. UpdateOnClickState is sent before navigating, so the state is updated
    // before this screen leaves composition. With no selected course, a successful enroll does
    // nothing here.
    LaunchedEffect(key1 = state.isEnrollSuccessful, block = {
        if (state.isEnrollSuccessful) {
            selectedCourseModel?.let {
                model.onEvent(DiscoveryContract.Event.UpdateOnClickState)
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = it.id,
                        org = it.org,
                        isPartnerCourse = it.isGateway
                    )
                )
            }
        }
    })

    // The view model's flag drives the sheet. Because show() and hide() suspend until the
    // animation ends, they run inside the effect. The effect restarts only when the flag changes
    // value.
    LaunchedEffect(key1 = state.shouldShowBottomSheet) {
        if (state.shouldShowBottomSheet) {
            modalBottomSheetState.show()
        } else {
            modalBottomSheetState.hide()
        }
    }

    // The sheet can also be closed by swiping or tapping the scrim, which bypasses the view model.
    // Reporting every hide back as shouldShowBottomSheet = false keeps that flag in sync with the
    // sheet. Without this, a swipe-dismissed sheet would leave the flag true, so the next request
    // to show it would not change the key and the effect above would not run again.
    LaunchedEffect(key1 = modalBottomSheetState.isVisible) {
        if (modalBottomSheetState.isVisible.not()) {
            model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = false))
        }
    }

    // Shimmering placeholder shown while content is loading
    val fadeEffectModifier = Modifier.placeholder(
        visible = true,
        color = blue01,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(highlightColor = Color(0xFFE3E9F3))
    )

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
            ) {
                model.onEvent(DiscoveryContract.Event.UpdateSnackBarState)
            }
        }
    ) { paddingValues ->
        val isNetAvailable =
            (mainActivityViewModel.hasOverlayState.value as MainActivityContract.MainActivityState).hasNetworkConnection
        ExploreBottomSheetContent(
            hasInternetConnection = isNetAvailable,
            modalBottomSheetState = modalBottomSheetState,
            animationType = sheetType.value,
            title = selectedCourseModel?.title.toString(),
            courseCreator = selectedCourseModel?.orgDisplayName.toString(),
            isAboutEnabled = selectedCourseModel?.isGateway == false,
            isProgressEnabled = selectedCourseModel?.isLearningSpaceEnabled,
            onClickLearnMore = {
                selectedCourseModel?.let { course ->
                    navigator.navigate(
                        DiscoveryDetailScreenDestination(
                            courseId = course.id,
                            courseName = course.title,
                            courseImage = course.image,
                            courseCreator = course.orgDisplayName,
                            courseAbout = course.about,
                            courseHighlights = course.highlights,
                            isCourseFavorite = course.isFavorite,
                            isPartnerCourse = course.isGateway,
                            org = course.org
                        )
                    )
                }
            },
            onClickEnroll = {
                validateForLogin(
                    hasLoggedIn = !PrefManager.hasLoggedIn,
                    Event = model::onEvent,
                    courseModel = selectedCourseModel
                )
            },
            onClickShare = {
                selectedCourseModel?.let { course ->
                    shareCourseWithCourseName(course.title, context)
                }
            },
            onDismiss = {
                model.onEvent(DiscoveryContract.Event.UpdateBottomSheetState(shouldShowBottomSheet = false))
            },
            currentLanguageType = state.languageSheetSelected,
            languageSheetContent = {
                AudioLanguageSheet(
                    selectedLanguage = state.languageSheetSelected,
                    onAudioLanguageChange = {
                        model.onEvent(DiscoveryContract.Event.UpdateLanguageChange(it))
                    }
                )
            },
        ) {
            // paddingValues from the Scaffold is applied here so content stays clear of the
            // snackbar host area.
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
                    val listState = exploreLazyListState
                    val focusManager = LocalFocusManager.current

                    // exploreLazyListState is created outside the Scaffold. The header check and
                    // the filter scroll therefore read the same list state that this LazyColumn
                    // drives.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = blue05),
                        state = listState
                    ) {

                        // Exactly one sticky header is added. Which one depends on the scroll
                        // position reported by shouldAnimateHeader.
                        if (shouldShowHeaderScrollingToolbar) {
                            stickyHeader {
                                // Inside this branch shouldShowHeaderScrollingToolbar is true, so
                                // shadowVisibility is always false here. The bar is drawn white
                                // with 5dp elevation.
                                DiscoveryListTopBar(
                                    shadowVisibility = !shouldShowHeaderScrollingToolbar,
                                    title = state.learningSpaceModel?.name
                                        ?: state.gatewayPartnerModel?.orgFullName.toString(),
                                    navigationBackClick = {
                                        navigator.navigateUp()
                                    }, clickFilterIcon = {
                                        exploreCoroutineScope.launch {
                                            scrollingDirectionDown.value = true
                                            model.onEvent(DiscoveryContract.Event.UpdateCheckBoxSelected)
                                            focusManager.clearFocus()
                                            // The two scrolls run in order because
                                            // animateScrollToItem suspends until its animation
                                            // finishes. The list first returns to the top, then
                                            // settles on index 1.
                                            listState.animateScrollToItem(0)
                                            listState.animateScrollToItem(1)
                                        }
                                    }
                                )
                            }
                        } else {
                            stickyHeader {

                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.White)
                                ) {
                                    Text(
                                        text = if (state.queryText.isNotEmpty()) {
                                            stringResource(R.string.search_results)
                                        } else {
                                            stringResource(R.string.courses)
                                        },
                                        style = AcademyTextStyles.textStyleBodySemiBold(
                                            null,
                                            charcoal80,
                                            null,
                                            null
                                        ),
                                        modifier = Modifier
                                            .padding(all = 16.dp)
                                            .weight(1f)
                                    )
                                    // The sticky header's Filters button opens filtering without
                                    // scrolling the list, unlike the top bar's filter icon.
                                    Text(
                                        text = "Filters",
                                        style = AcademyTextStyles.textStyleLabelMedium(
                                            null,
                                            blue600,
                                            null,
                                            null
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
                                            .customRippleEffect {
                                                scrollingDirectionDown.value = true
                                                model.onEvent(DiscoveryContract.Event.UpdateCheckBoxSelected)
                                                focusManager.clearFocus()
                                            }
                                    )
                                }
                            }
                        }

                        if (state.isItemChipsVisible.not()) {
                            stickyHeader {
                                FilterChipView(state = state, model = model)
                            }
                        }
                        when {
                            // The first matching branch wins. Loading with a query shows only a
                            // spinner. A finished load with no courses shows "no results". Content
                            // appears only when loading has ended and the header toolbar state is
                            // active. Every other combination, such as loading without a query,
                            // adds nothing below the headers.
                            state.loading && state.queryText?.isNotEmpty() == true -> {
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
                            state.courseList.isEmpty() && state.loading.not() -> {
                                item {
                                    Text(
                                        modifier = Modifier
                                            .padding(16.dp)
                                            .fillMaxWidth(),
                                        text = stringResource(R.string.no_results_found),
                                        style = AcademyTextStyles.textStyleBody(),
                                        textAlign = TextAlign.Start,
                                        color = black70,
                                    )
                                }
                            }
                            // Banner, partner list and course content are emitted in this order,
                            // so their positions in the LazyColumn follow it.
                            state.loading.not() && shouldShowHeaderScrollingToolbar -> {
                                if (state.learningSpaceModel?.about != null) {
                                    item {
                                        // The banner is added only when the learning space has an
                                        // about section. Its "Learn more" link passes the name,
                                        // description and welcoming message to the detail screen.
                                        DiscoveryBannerView(
                                            onClickOnLearnMore = {
                                                navigator.navigate(
                                                    DiscoveryDetailScreenDestination(
                                                        courseOrg = state.learningSpaceModel.name,
                                                        courseAbout = state.learningSpaceModel.about?.description,
                                                        courseHighlights = state.learningSpaceModel.about?.welcomingMessage
                                                    )
                                                )
                                            },
                                            learningSpaceAboutModel = state.learningSpaceModel
                                        )
                                    }
                                }

                                if (state.shouldShowPartnerShowList) {
                                    item {
                                        DiscoveryPartnerListUI(model = model)
                                    }
                                }

                                when {
                                    // The padding loader takes priority. Partner course content is
                                    // shown only when the loader is off, the list is non-empty and
                                    // the Partner type filter is selected. The course map is used
                                    // only when neither earlier case matches.
                                    shouldShowPaddingLoader(
                                        isFilterSelected = state.isFilterEnable,
                                        isLoadMoreItemSelected = state.shouldShowSearchProgressLoader,
                                        shouldShowPaddingLoader = state.shouldShowPaddingLoader,
                                        isCourseMapEmpty = state.courseMap?.isNotEmpty() == true
                                    ) -> {
                                        item {
                                            DiscoveryPaddingLoader()
                                        }
                                    }
                                    state.courseList.isNotEmpty() && state.selectedCourseTypeFilter == CourseTypeFilter.Partner.value -> {
                                        item {
                                            DiscoveryPartnerCourseUI(model = model, state = state)
                                        }
                                    }
                                    state.courseMap?.isNotEmpty() == true -> {
                                        // The keys are copied to a list, so rows follow the map's
                                        // iteration order. The index is ignored, and each row
                                        // looks up its course by key.
                                        itemsIndexed(state.courseMap.keys.toList()) { _, key ->
                                            DiscoveryActiveCourseUI(
                                                model = model,
                                                state = state,
                                                course = state.courseMap[key]
                                            )
                                        }
                                    }
                                }
                                // The bottom spacer is left out only when the search progress
                                // loader is shown and a filter is enabled at the same time.
                                if (state.shouldShowSearchProgressLoader.not() || state.isFilterEnable.not()) {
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
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * This banner shows a learning space's cover image, name and short headline. The image height
 * comes from LocalTwelvePercentScreenHeight. The outer card's ripple has an empty action, so only
 * the "Learn more" text triggers onClickOnLearnMore.
 */
@Composable
fun DiscoveryBannerView(
    learningSpaceAboutModel: LearningSpaceAboutModel,
    onClickOnLearnMore: () -> Unit = {}
) {
    val imageHeightDp = LocalTwelvePercentScreenHeight.current
    val cardShape = RoundedCornerShape(16.dp)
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
            .customRippleEffect {

            },
        elevation = 20.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {

                Box(modifier = Modifier.fillMaxSize()) {
                    val imageModifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeightDp)
                        .clip(RoundedCornerShape(8.dp))
                    // An image is loaded only for a non-empty cover URL. Coil shows the same
                    // placeholder drawable while loading, on error and for a null request.
                    if (learningSpaceAboutModel.coverImage?.isNotEmpty() == true) {
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = ImageRequest.Builder(
                                    LocalContext.current
                                ).data(
                                    learningSpaceAboutModel.coverImage
                                ).apply {
                                    crossfade(true)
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
                        // Without a cover, a white spacer with the same modifier keeps the banner
                        // at the same height and corner shape.
                        Spacer(modifier = imageModifier.background(color = Color.White))
                    }
                    // Both cards sit in one Box, so this name card is drawn over the cover image
                    // at its vertical centre on the start side.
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
                        Text(
                            text = learningSpaceAboutModel.name.orEmpty(),
                            modifier = Modifier.padding(8.dp),
                            style = AcademyTextStyles.textStyleBodyMedium(
                                textAlign = TextAlign.Start,
                                textColor = black70
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.padding(top = 4.dp))

                Text(
                    text = learningSpaceAboutModel.name.orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Start,
                        textColor = black70,
                        fontWeight = FontWeight.W500,
                        lineBreak = LineBreak(
                            LineBreak.Strategy.Simple,
                            LineBreak.Strictness.Default,
                            LineBreak.WordBreak.Default
                        )
                    )
                )
                Text(
                    text = learningSpaceAboutModel.about?.shortHeadLine.orEmpty(),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        textAlign = TextAlign.Start,
                        textColor = gray700,
                        lineBreak = LineBreak(
                            LineBreak.Strategy.Simple,
                            LineBreak.Strictness.Default,
                            LineBreak.WordBreak.Default
                        )
                    ),
                )

                // RippleCustomTheme is provided only around the "Learn more" text, so only that
                // ripple uses the custom theme.
                CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
                    Text(
                        text = "Learn more",
                        modifier = Modifier.customRippleEffect {
                            onClickOnLearnMore()
                        },
                        style = AcademyTextStyles.textStyleLabelLarge(
                            fontColor = blue700,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
    }
}

/**
 * One chip is shown per active filter. Each close action clears that filter and then sends
 * RefreshRecyclerViewAction(0), so the list reloads after the filter change.
 */
@Composable
private fun FilterChipView(
    state: DiscoveryContract.State,
    model: DiscoveryViewModel
) {
    // This list is rebuilt on every composition of FilterChipView and is filled only when at least
    // one language code is selected. The close handlers below mutate this same instance, so the
    // list they send reflects earlier removals in the same composition.
    val selectedLanguagesList = ArrayList<String>()
    val selectedLanguage = state.checkBoxSelectedLanguageCode
    LazyRow(
        content = {
            if (state.selectedCreator.isNotEmpty()) {
                item {
                    ChipItemView(
                        chipItemLabel = state.selectedCreator,
                        onClickClosIcon = {
                            model.onEvent(DiscoveryContract.Event.UpdateCreatorData(""))
                            model.onEvent(
                                DiscoveryContract.Event.RefreshRecyclerViewAction(
                                    0
                                )
                            )
                        }
                    )
                }
            }
            if (state.selectedPacing.isNotEmpty()) {
                item {
                    ChipItemView(
                        chipItemLabel = if (state.selectedPacing == "self") Self else Instructor,
                        onClickClosIcon = {
                            model.onEvent(DiscoveryContract.Event.UpdatePacingData(""))
                            model.onEvent(
                                DiscoveryContract.Event.RefreshRecyclerViewAction(
                                    0
                                )
                            )
                        }
                    )
                }
            }
            if (selectedLanguage.isNotEmpty()) {
                // The codes are stored as one comma-separated string. For example, "en,fr,es"
                // becomes ["en", "fr", "es"], one chip per entry. Spaces after commas stay in the
                // entries and are trimmed only for the lookup below.
                selectedLanguagesList.addAll(selectedLanguage.split(","))
                items(selectedLanguagesList) { languageCode ->
                    val language = getLanguageValue(languageCode.trim()) ?: ""

                    // With a single language left, closing its chip clears all language selections
                    // and re-checks the all-languages box instead of sending an empty list.
                    if (selectedLanguagesList.size == 1) {

                        ChipItemView(
                            chipItemLabel = language.replaceFirstChar { it.uppercaseChar() },
                            onClickClosIcon = {
                                model.onEvent(DiscoveryContract.Event.UpdateClearAllLanguageType)
                                model.onEvent(DiscoveryContract.Event.UpdateCheckAllLanguagesCheckBox)
                                model.onEvent(
                                    DiscoveryContract.Event.RefreshRecyclerViewAction(
                                        0
                                    )
                                )
                            }
                        )
                    } else {

                        // With several languages, closing one removes that exact entry. For
                        // "en,fr,es", closing fr sends ["en", "es"] through
                        // UpdateMultiLanguageType.
                        ChipItemView(
                            chipItemLabel = language.replaceFirstChar { it.uppercaseChar() },
                            onClickClosIcon = {
                                selectedLanguagesList.remove(languageCode)
                                model.onEvent(DiscoveryContract.Event.UpdateMultiLanguageType(selectedLanguagesList))

                                model.onEvent(
                                    DiscoveryContract.Event.RefreshRecyclerViewAction(
                                        0
                                    )
                                )
                            }
                        )

                    }
                }
            }
            if (state.selectedAvailability.isNotEmpty()) {
                item {
                    ChipItemView(
                        chipItemLabel = if (!state.selectedAvailability.equals(
                                Normal
                            )
                        ) Advanced else Normal,
                        onClickClosIcon = {
                            model.onEvent(DiscoveryContract.Event.UpdateAvailabilityData(""))
                            model.onEvent(
                                DiscoveryContract.Event.RefreshRecyclerViewAction(
                                    0
                                )
                            )
                        }
                    )
                }
            }
        }
    )
}

/**
 * Only the cross icon is clickable; tapping the label does nothing.
 */
@Composable
private fun ChipItemView(chipItemLabel: String, onClickClosIcon: () -> Unit) {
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
        Text(
            text = chipItemLabel,
            modifier = Modifier
                .padding(all = 8.dp),
            style = AcademyTextStyles.textStyleLabelLarge(
                fontColor = blue700,
                textAlign = TextAlign.Start,
                lineBreak = LineBreak(
                    LineBreak.Strategy.Simple,
                    LineBreak.Strictness.Default,
                    LineBreak.WordBreak.Default
                )
            )
        )
        Image(
            painter = painterResource(id = AcademyIcon.crossMark),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            modifier = Modifier
                .padding(end = 8.dp)
                .clickable { onClickClosIcon() }
        )
    }
}

/**
 * When shadowVisibility is true, the bar uses the blue05 page background with no elevation, so it
 * blends in. When it is false, the bar is white and raised by 5dp.
 */
@Composable
fun DiscoveryListTopBar(
    shadowVisibility: Boolean,
    title: String,
    navigationBackClick: () -> Unit,
    clickFilterIcon: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        color = if (shadowVisibility) blue05 else Color.White,
        elevation = if (shadowVisibility) 0.dp else 5.dp
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = "Back",
                modifier = Modifier
                    .customRippleEffect {
                        navigationBackClick()
                    }
                    .padding(8.dp)
            )
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 56.dp),
                style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Start,
                    textColor = charcoal80
                )
            )
            Image(
                painter = painterResource(id = AcademyIcon.filterDiscovery),
                contentDescription = "Filter",
                modifier = Modifier
                    .customRippleEffect {
                        clickFilterIcon()
                    }
                    .padding(8.dp)
            )
        }
    }
}


/**
 * This fills the width with 16dp side padding and shows PaddedColumnLoader(15) centred at the top
 * while course content loads.
 */
@Composable
fun DiscoveryPaddingLoader(
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    )

    {
        PaddedColumnLoader(15)
    }
}
