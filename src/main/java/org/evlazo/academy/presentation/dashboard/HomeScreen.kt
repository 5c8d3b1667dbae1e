/*
 * Builds the home dashboard: a pull-to-refresh list of enrolled, recommended and newest courses,
 * with helpful tips, an MFA banner and MFA dialogs, all drawn from HomeViewModel state. User
 * actions go out as HomeContract events to HomeViewModel or as MainActivityContract events to the
 * shared MainActivityViewModel. This screen both reads and writes that view model's overlay state
 * (bottom sheet, sticky bar, walkthrough, network). Many overlay actions work as one-shot flags:
 * some other part of the app sets a flag in hasOverlayState, a LaunchedEffect keyed on that flag
 * acts on it here, and an event sets the flag back to false so the next true changes the key
 * again. navigateToVLE chooses between the course reader and the details screen, and the smaller
 * composables below draw section bodies, skeleton loaders and the tips card.
 */
package org.evlazo.academy.presentation.dashboard

import android.view.View
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ShowEnrollAndUnEnrollSnackBar
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardSkeletonLoaderComponents
import org.evlazo.academy.core.designsystem.helper.HapticFeedbackHelper
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.LocalAppWindow
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.local.cache.getLastUpdateTimeText
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.presentation._common.setStatusBarColor
import org.evlazo.academy.presentation._common.composable.CustomPullRefreshIndicator
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.composable.MfaEmailDialog
import org.evlazo.academy.presentation._common.composable.MfaSetUpDialog
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.lavenderMist
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.dashboard.composable.MFAAlert
import org.evlazo.academy.presentation.dashboard.composable.ScrollableCourseDiscoverLearning
import org.evlazo.academy.presentation.dashboard.composable.ScrollableCourses
import org.evlazo.academy.presentation.dashboard.composable.ScrollableCoursesRecommendations
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.learning.achievements.composable.PaddedLoader
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.extensions.measurePositionAndSize
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Screen entry point on the root navigation graph; updateList receives the result of coming back
 * from the course reader, so the enrolled list can be trimmed without a reload.
 */
@OptIn(ExperimentalMaterialApi::class)
@RootNavGraph
@Destination
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    mainActivityViewModel: MainActivityViewModel,
    updateList: ResultRecipient<CourseReaderScreenDestination, CourseNavigationResult>
) {
    val context = LocalContext.current
    // Shared by the list and by isNotScrolling, so the top padding, the header flag and the status
    // bar all follow the same scroll position.
    val listState = rememberLazyListState()
    // Purely local UI state: the MFA banner sets it and either action of MfaSetUpDialog clears it;
    // nothing is sent to the server until the user confirms.
    val showMfaSetUpDialog = remember { mutableStateOf(false) }

    // derivedStateOf means readers recompose only when the boolean flips, not on every scrolled
    // pixel. Example: first item index 0 with an offset of 30 px gives true; an offset of 60 px,
    // or any later first item, gives false.
    val isNotScrolling by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < 50
        }
    }
    // True while any of the three course sections is still loading; it drives the visible refresh
    // indicator and, together with onSwipeRefresh, the pull gesture state.
    val isLoading by remember {
        derivedStateOf {
            model.state.isRecommendedCoursesLoading || model.state.isDiscoverCoursesLoading || model.state.isEnrolledCoursesLoading
        }
    }
    // refreshing is true only for a load started by a pull (onSwipeRefresh), so loads started by
    // ReInit() elsewhere do not hold the gesture in its refreshing position; the indicator drawn
    // below uses isLoading alone.
    val swipeRefreshState = rememberPullRefreshState(
        refreshing = isLoading && model.state.onSwipeRefresh,
        onRefresh = {
            HapticFeedbackHelper.performLongPressHapticFeedback(context)
            model.onEvent(HomeContract.Event.ReInit(onSwipeRefresh = true))
        }
    )
    // The snackbar host reflects the enroll and un-enroll result flags held by the view model, and
    // HomeScreenDismissAction passes the dismissal back to the model.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        snackbarHost = {
            ShowEnrollAndUnEnrollSnackBar(
                snackBarHost = it,
                isEnrollSuccessful = model.state.isEnrollSuccessful,
                isEnrollFailed = model.state.isEnrollFailed,
                isUnEnrollSuccessful = model.state.isUnEnrollSuccessful,
                isUnEnrollFailed = model.state.isUnEnrollFailed,
                isUnknownIssue = model.state.isUnknownIssue,
                onDismiss = HomeScreenDismissAction(model)
            )
        }
    ) { paddingValue ->
        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(swipeRefreshState)
        ) {
            // Items are added conditionally and in on-screen order, so index 0 is always the
            // sticky header item that isNotScrolling measures against.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValue),
                state = listState,
                contentPadding = PaddingValues(
                    top = if (isNotScrolling) {
                        // 16.dp at rest and 0.dp once scrolled, switching at the same moment the
                        // status bar changes from transparent to blue700 in the DisposableEffect
                        // below.
                        16.dp
                    } else {
                        0.dp
                    },
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
                userScrollEnabled = !model.state.isRecommendedCoursesLoading,
                content = {
                    item {
                        // rememberUpdatedState hands the header a State object, so it reads the
                        // latest scroll flag on each read rather than a value fixed when the item
                        // was built.
                        HomeScreenStickyHeaderContent(
                            mainActivityViewModel, model, navigator, rememberUpdatedState(isNotScrolling)
                        )(this)
                    }
                    if (model.state.networkConnectionStatus == NetworkConnectionStatus.DISCONNECTED) {
                        item { HomeScreenOfflineItemContent(navigator)(this) }
                        // When offline the list ends after the header and the offline item;
                        // returning from the LazyColumn content lambda skips every section below,
                        // including the tips and the MFA banner.
                        return@LazyColumn
                    }
                    item {
                        // Closing only asks the view model to hide the tips; the card fades out
                        // once shouldShowHelpfulTips comes back false in state.
                        HelpfulTips(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            helpTipsCloseEnabled = true,
                            isTipsDisplayed = model.state.shouldShowHelpfulTips,
                            onHelpfulTipsClose = HelpfulTipsCloseAction {
                                model.onEvent(HomeContract.Event.SetHelpfulTipsVisibility(false))
                            }
                        )
                    }
                    if (!model.state.isMfaEnabled) {
                        // The banner appears only while MFA is off for the account, and tapping it
                        // only opens the local set-up dialog.
                        item {
                            Box(modifier = Modifier.padding(16.dp)) {
                                MFAAlert(stringResource(R.string.mfa_banner_title)) {
                                    showMfaSetUpDialog.value = true
                                }
                            }
                        }
                    }
                    // The courses in progress; a tap resumes the course, a long press opens the
                    // course sheet, where a course not yet started can be left.
                    if (model.state.enrolledCourses.isNotEmpty()) {
                        item {
                            Column(
                                modifier = Modifier.padding(bottom = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
                            ) {
                                Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                                    TextWithRightIcon(stringId = R.string.learning_enrolled_section_title)
                                }
                                // A long press sends two events in order: first the course and its
                                // flags are stored as the selected course, then the bottom sheet
                                // is opened to show it. A tap only requests course details; this
                                // callback does not navigate itself, and the uiEvent collector
                                // below is where OpenVleScreen leads to navigateToVLE.
                                ScrollableCourses(
                                    list = model.state.enrolledCourses,
                                    onCourseLongPress = { course ->
                                        mainActivityViewModel.onEvent(
                                            MainActivityContract.MainActivityEvents.OnCourseLongPress(
                                                course,
                                                isMyLearningCourse = true,
                                                isShowUnEnrollView = course.metrics.progressPercentage == 0.0
                                            )
                                        )
                                        mainActivityViewModel.onEvent(
                                            MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true)
                                        )
                                    },
                                    onCourseSelected = { courseId ->
                                        model.onEvent(HomeContract.Event.GetCourseDetails(courseId))
                                    }
                                )
                            }
                        }
                    }
                    item { HomeScreenRecommendedItemContent(mainActivityViewModel, model, navigator)(this) }
                    item {
                        // Unlike the enrolled section, a long press here marks the sheet to offer
                        // enrolling; taps and navigation are handled inside the section itself.
                        DashboardDiscoverLearningSection(
                            isDiscoverCoursesLoading = model.state.isDiscoverCoursesLoading,
                            discoveryCourses = model.state.discoverCourses,
                            navigator = navigator,
                            overlayEvent = { event -> mainActivityViewModel.onEvent(event) },
                            onCourseLongPress = { course ->
                                mainActivityViewModel.onEvent(
                                    MainActivityContract.MainActivityEvents.OnCourseLongPress(course, isShowEnrollView = true)
                                )
                                mainActivityViewModel.onEvent(
                                    MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true)
                                )
                            }
                        )
                    }
                }
            )
            // Drawn over the list, pinned 240.dp below the top, with text built by
            // getLastUpdateTimeText from the minutes since the last update. It spins whenever
            // isLoading is true, including loads that no pull started.
            CustomPullRefreshIndicator(
                refreshing = isLoading,
                state = swipeRefreshState,
                loadingText = getLastUpdateTimeText(model.state.timeInMinutesSinceLastUpdate, context),
                modifier = Modifier
                    .offset(y = 240.dp)
                    .align(Alignment.TopCenter),
                backgroundColor = blue500
            )
        }

        // Placed after the Box inside the Scaffold content, so the loading screen lies on top of
        // the list while the general load runs or after it has failed.
        if (model.state.isLoading || model.state.isError) {
            LoadingScreen(modifier = Modifier.background(color = Color.Transparent))
        }
    }

    // Confirming the set-up asks the server to mail the MFA set-up link; the mail dialog follows on
    // success.
    MfaSetUpDialog(
        showDialog = showMfaSetUpDialog.value,
        onCloseDialog = { showMfaSetUpDialog.value = false },
        onConfirmAction = {
            showMfaSetUpDialog.value = false
            model.onEvent(HomeContract.Event.SendMfaVerification)
        }
    )
    // Visibility comes from view model state rather than local state, because this dialog opens
    // only after the MFA request; closing it sends UpdateOnClickState.
    MfaEmailDialog(
        showDialog = model.state.showMfaEmailDialog,
        emailPlaceholder = model.state.userProfile?.email.orEmpty(),
        context = context,
        onCloseDialog = { model.onEvent(HomeContract.Event.UpdateOnClickState) }
    )

    // A returned value with isCourseRefreshRequired removes that course from the enrolled list
    // locally instead of reloading it. Example: enrolled ids a, b, c and a result for b leave a,
    // c; a result for an id not in the list leaves it unchanged. A cancelled result does nothing.
    updateList.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {

            }

            is NavResult.Value -> {
                val data = result.value
                if (data.isCourseRefreshRequired) {
                    val enrolledCourseList = model.state.enrolledCourses.filter {
                        it.id != data.courseId
                    }
                    model.onEvent(HomeContract.Event.UpdateEnrolledCourses(enrolledCourseList))
                }
            }
        }
    }

    // Back first closes an open course bottom sheet; only when no sheet is showing does it leave
    // the screen.
    BackHandler {
        if (mainActivityViewModel.hasOverlayState.value.shouldShowBottomSheet)
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.UpdateBottomSheetState(false)
            )
        else
            navigator.popBackStack()
    }

    val window: Window = LocalAppWindow.current
    val view: View = LocalView.current
    val isDarkTheme = isSystemInDarkTheme()
    // Re-runs whenever the window or the scroll flag changes: the bar is transparent at the top
    // and blue700 once scrolled. The fourth argument is false in dark theme and otherwise equals
    // isNotScrolling; disposal has nothing to undo.
    DisposableEffect(window, isNotScrolling) {
        setStatusBarColor(
            window, view,
            if (isNotScrolling) Color.Transparent else blue700,
            if (isDarkTheme) false else isNotScrolling,
            true
        )
        onDispose { }
    }

    // Keyed on a constant, so it starts once when the screen enters composition and is cancelled
    // when it leaves. The course is read from state when the event arrives, so an OpenVleScreen
    // with no loaded course is ignored.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { navigation ->
            val course = model.state.course
            if (navigation is HomeContract.Navigation.OpenVleScreen && course != null) {
                navigateToVLE(navigator, course, HomeScreenNavExitHandler(mainActivityViewModel))
            }
        }
    }
    LaunchedEffect(key1 = true) {
        // Every error event gets the same generic unknown-issue snackbar with
        // ErrorCode.UNKNOWN_ERROR; the emitted value itself is never read.
        model.errorEvents.collect {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                    isShowSnackBar = true,
                    messageId = R.string.general_unknown_issue,
                    snackBarActionLabel = R.string.general_ok,
                    snackBarIcon = AcademyIcon.snackbarWarning,
                    errorCode = ErrorCode.UNKNOWN_ERROR
                )
            )
        }
    }

    // Consumes shouldShowSticky by resetting it first, so a later true restarts this effect. If
    // the user has closed the sticky bar, the flag stays set and nothing is shown. With no sticky
    // course the progress is 0f; otherwise progressPercentage is passed on as a Float, e.g. 42.0
    // becomes 42f.
    LaunchedEffect(key1 = model.state.shouldShowSticky) {
        if (model.state.shouldShowSticky
            && !mainActivityViewModel.hasOverlayState.value.isCloseClicked
        ) {
            model.onEvent(HomeContract.Event.UpdateStickyState(false))
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.SetStickyVisibility(
                    isStickyVisible = true,
                    isStickyLoading = model.state.isEnrolledCoursesLoading,
                    isCloseClicked = false,
                    stickyTitle = model.state.stickyCourse?.title ?: "",
                    stickyProgress = model.state.stickyCourse?.metrics?.progressPercentage?.toFloat()
                        ?: 0f
                )
            )
        }
    }

    // After a successful enroll from the sheet, the click state is reset and the details-page flag
    // is raised with the selected course; the effect keyed on shouldShowCourseDetailsPage then
    // does the navigation. With no selected course nothing happens.
    LaunchedEffect(key1 = model.state.isEnrollSuccessful) {
        if (model.state.isEnrollSuccessful) {
            val selectedCourse =
                mainActivityViewModel.hasOverlayState.value.selectedCourseModel
            if (selectedCourse != null) {
                model.onEvent(
                    HomeContract.Event.UpdateOnClickState
                )
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(
                        shouldShowCourseDetailsPage = true,
                        selectedCourse
                    )
                )
            }
        }
    }

    // A connection that is present when this effect starts, or one that returns later, reloads all
    // sections; the bottom navigation bar is shown either way, including offline.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.hasNetworkConnection) {
        if (mainActivityViewModel.hasOverlayState.value.hasNetworkConnection) {
            model.onEvent(HomeContract.Event.ReInit())
        }
        mainActivityViewModel.onEvent(
            MainActivityContract.MainActivityEvents.UpdateBottomNavBarState(true)
        )
    }

    // Starts the walkthrough of the stored walkThroughType once the home tour flag turns true;
    // this effect does not reset the flag.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.isHomeTourEnabled) {
        if (mainActivityViewModel.hasOverlayState.value.isHomeTourEnabled) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.StartTour(mainActivityViewModel.hasOverlayState.value.walkThroughType)
            )
        }
    }

    // Resume from the sticky bar: the flag is cleared first, then the first enrolled course is
    // requested exactly as a tap on it would be. With an empty list, or a first course without an
    // id, only the flag is cleared.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.isResumeClicked) {
        if (mainActivityViewModel.hasOverlayState.value.isResumeClicked) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.SetStickyResumeClicked(
                    false
                )
            )
            model.state.enrolledCourses.firstOrNull()
                ?.let {
                    it.id?.let { courseId ->
                        model.onEvent(
                            event = HomeContract.Event.GetCourseDetails(courseId)
                        )
                    }
                }
        }
    }

    // Enroll chosen in the sheet: the stored course id goes to this screen's model, then
    // CourseEnroll(false) clears the click flag so the next enroll can fire again.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.isEnrollCourseClicked) {
        if (mainActivityViewModel.hasOverlayState.value.isEnrollCourseClicked) {
            model.onEvent(
                event = HomeContract.Event.Enroll(mainActivityViewModel.hasOverlayState.value.enrollCourseId)
            )
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.CourseEnroll(
                    false
                )
            )
        }
    }

    // The un-enroll chosen in the course sheet; the click flag is cleared after the event is sent.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.isUnEnrollCourseClicked) {
        if (mainActivityViewModel.hasOverlayState.value.isUnEnrollCourseClicked) {
            model.onEvent(
                HomeContract.Event.UnEnroll(mainActivityViewModel.hasOverlayState.value.unEnrollCourseId)
            )
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.CourseUnEnroll(false)
            )
        }
    }

    // The flag is cleared before navigating, passing the same course back, so the effect can fire
    // again for the next course; details open with the course id, its org and its gateway flag.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.shouldShowCourseDetailsPage) {
        if (mainActivityViewModel.hasOverlayState.value.shouldShowCourseDetailsPage) {
            val selectedCourseModel =
                mainActivityViewModel.hasOverlayState.value.selectedCourseModel
            if (selectedCourseModel != null) {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(
                        shouldShowCourseDetailsPage = false,
                        selectedCourseModel
                    )
                )
                navigator.navigate(
                    CourseDetailsScreenDestination.invoke(
                        selectedCourseModel.id,
                        selectedCourseModel.org,
                        selectedCourseModel.isGateway
                    )
                )
            }
        }
    }

    // Same one-shot pattern for the partner page, which needs only the selected course's org.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.shouldShowOrganizationDetailsPage) {
        if (mainActivityViewModel.hasOverlayState.value.shouldShowOrganizationDetailsPage) {
            val selectedCourseModel =
                mainActivityViewModel.hasOverlayState.value.selectedCourseModel
            if (selectedCourseModel != null) {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage(
                        shouldShowOrganizationDetailsPage = false,
                        selectedCourseModel
                    )
                )
                navigator.navigate(
                    PartnerScreenDestination.invoke(
                        selectedCourseModel.org
                    )
                )
            }
        }
    }

    // Shares one of two course links, the gateway form when isGateway is set, and only then clears
    // the share flag; the two effects above clear their flag before acting.
    LaunchedEffect(key1 = mainActivityViewModel.hasOverlayState.value.shouldShareCourse) {
        if (mainActivityViewModel.hasOverlayState.value.shouldShareCourse) {
            val selectedCourseModel =
                mainActivityViewModel.hasOverlayState.value.selectedCourseModel
            if (selectedCourseModel != null) {
                shareCourse(
                    context,
                    if (selectedCourseModel.isGateway)
                        "https://courses.example/coursewares/${selectedCourseModel.id}?source=gateway"
                    else "https://courses.example/coursewares/${selectedCourseModel.id}"
                )
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.ShouldShareCourse(
                        shouldShareCourse = false, selectedCourseModel
                    )
                )
            }
        }
    }
}

/**
 * Opens a course from the dashboard, recording Home as the exit route before navigating. The first
 * incomplete sequence, scanning sections in order, becomes the reader target; a course with every
 * sequence complete opens the details page instead. Example: section 1 with s1 done and s2 not,
 * and section 2 with s3 not done, opens the reader at s2.
 */
fun navigateToVLE(
    navigator: DestinationsNavigator,
    course: CourseDetailModel,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    overlayEvent(
        MainActivityContract.MainActivityEvents.SetExitRoute(
            NavRoutesIdentifier.Home
        )
    )
    // NO_MODULES skips the scan entirely, so such a course always lands on the details page.
    val singleItemId = if (course.status != CourseStatus.NO_MODULES) {
        course.sections
            .flatMap { section -> section.sequences }
            .firstOrNull { !it.complete }
            ?.id
    } else {
        null
    }

    navigator.navigate(
        if (singleItemId != null)
            CourseReaderScreenDestination(course.courseId, singleItemId, course.status, "")
        else
            CourseDetailsScreenDestination(course.courseId, course.org)
    )
}

/**
 * Recommended section body. Its measured bounds are reported to the walkthrough as
 * RecommendedItem, with 8.dp corners and 4.dp padding for the highlight. Loading and an empty list
 * both show PaddedLoader; otherwise at most MAX_ITEM_RECOMMENDED courses appear, e.g. 8 given and
 * 5 shown.
 */
@Composable
internal fun DashboardRecommendedSection(
    isOverlayVisible: Boolean,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    isRecommendedCoursesLoading: Boolean,
    recommendedCourses: List<CourseModel>,
    onCourseSelected: (String, String, Boolean) -> Unit,
    onCourseLongPress: (CourseModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .measurePositionAndSize(
                isOverlayVisible = isOverlayVisible
            ) {
                walkThroughEvent(
                    MainActivityContract.MainActivityEvents.SetMainActivityComponents(
                        componentName = WalkThroughComponents.HomeTourComponents.RecommendedItem,
                        rect = it,
                        cornerRadius = 8.dp,
                        padding = 4.dp
                    )
                )
            },
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isRecommendedCoursesLoading) {
            PaddedLoader(true)
        } else if (recommendedCourses.isEmpty()) {
            PaddedLoader(true)
        } else {
            ScrollableCoursesRecommendations(
                isTitleVisible = true,
                list = recommendedCourses.take(MAX_ITEM_RECOMMENDED),
                onCourseLongPress = { course -> onCourseLongPress(course) },
                onCourseSelected = onCourseSelected
            )
        }
    }
}

/**
 * Uses eight fake courses, more than MAX_ITEM_RECOMMENDED, so the preview shows the list trimmed
 * to five.
 */
@Preview
@Composable
private fun DashboardRecommendedSectionPreview() {
    DashboardRecommendedSection(
        isOverlayVisible = false,
        walkThroughEvent = PreviewMainActivityEventHandler,
        isRecommendedCoursesLoading = false,
        recommendedCourses = FakeRepository.getFakeCourses(8),
        onCourseSelected = PreviewRecommendedSectionHandler,
        onCourseLongPress = PreviewCourseClickHandler
    )
}

/**
 * Newest-courses section. Loading and an empty list both show the skeleton with its title bar. A
 * tap records Home as the exit route and opens course details, while the title and the see-more
 * action both open the full discovery list. At most MAX_ITEM_DISCOVER_LEARNING courses are passed
 * on.
 */
@Composable
internal fun DashboardDiscoverLearningSection(
    isDiscoverCoursesLoading: Boolean,
    discoveryCourses: List<CourseModel>,
    navigator: DestinationsNavigator,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    onCourseLongPress: (CourseModel) -> Unit,
) {
    if (isDiscoverCoursesLoading) {
        PaddedColumnLoader(
            showTitleTextSkeletonLoader = true
        )
    } else if (discoveryCourses.isEmpty()) {
        PaddedColumnLoader(showTitleTextSkeletonLoader = true)
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            TextWithRightIcon(
                stringId = R.string.home_screen_newest_courses,
                onNavigate = {
                    navigator.navigate(DiscoveryListScreenDestination())
                }
            )
            ScrollableCourseDiscoverLearning(
                list = discoveryCourses.take(MAX_ITEM_DISCOVER_LEARNING),
                onCourseSelected = { courseId, organizationId, isGateway ->
                    overlayEvent(
                        MainActivityContract.MainActivityEvents.SetExitRoute(
                            NavRoutesIdentifier.Home
                        )
                    )
                    navigator.navigate(
                        CourseDetailsScreenDestination.invoke(
                            courseId,
                            organizationId,
                            isGateway
                        )
                    )
                },
                onCourseLongPress = onCourseLongPress,
                onSeeMoreClick = {
                    navigator.navigate(DiscoveryListScreenDestination())
                }
            )
        }
    }
}

/**
 * Section title: the rounded ripple and click area are always attached, but a click does
 * something, and the chevron appears, only when onNavigate is given.
 */
@Composable
fun TextWithRightIcon(
    @StringRes stringId: Int,
    onNavigate: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(4.dp))
            .customRippleEffect(onClick = { onNavigate?.invoke() }),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(stringId),
            style = AcademyTextStyles.textStyleLabelMedium(color = gray430)
        )
        if (onNavigate != null)
            Image(
                painter = painterResource(AcademyIcon.chevronRight),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(color = gray430)
            )
    }
}

/**
 * Skeleton for a course column showing count - 2 card skeletons, so the default of 5 gives 3; a
 * count of 2 or less gives none, since repeat runs zero times then. The optional title bar is a
 * shimmer placeholder 16.dp high.
 */
@Composable
fun PaddedColumnLoader(
    count: Int = MAX_ITEM_DISCOVER_LEARNING,
    showTitleTextSkeletonLoader: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTitleTextSkeletonLoader)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.dev_long_shimmer_text),
                    modifier = Modifier
                        .placeholder(
                            visible = true,
                            shape = CircleShape,
                            color = blue01,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = lavenderMist
                            )
                        )
                        .height(16.dp),
                    style = AcademyTextStyles.textStyleLabelMedium(color = gray430)
                )
            }
        repeat(count - 2) {
            HorizontalCourseCardSkeletonLoaderComponents()
        }
    }
}

/**
 * Tips card that fades in and out over 300 ms as isTipsDisplayed changes. The close icon is
 * present only when helpTipsCloseEnabled is set, and each element of HelpfulTips.entries becomes
 * one row, in that order.
 */
@Composable
fun HelpfulTips(
    modifier: Modifier = Modifier,
    helpTipsCloseEnabled: Boolean = false,
    isTipsDisplayed: Boolean,
    onHelpfulTipsClose: () -> Unit
) {
    AnimatedVisibility(
        visible = isTipsDisplayed,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.tips_help_title),
                    modifier = Modifier.weight(1f),
                    style = AcademyTextStyles.textStyleLabelMedium(
                        color = gray430,
                        textAlign = TextAlign.Start
                    )
                )
                if (helpTipsCloseEnabled)
                    Image(
                        painter = painterResource(id = AcademyIcon.close),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(1.dp)
                            .size(24.dp)
                            .customRippleEffect(onClick = {
                                onHelpfulTipsClose()
                            }),
                        contentScale = ContentScale.None
                    )
            }
            Card(
                modifier = Modifier.background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                ),
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.Top)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    HelpfulTips.entries.forEach { tip ->
                        HelpfulTipsItem(
                            iconId = tip.iconId,
                            titleId = tip.titleId,
                            contentId = tip.contentId
                        )
                    }
                }
            }
        }
    }
}

/**
 * One tip row: the bold title, a trailing space and the body share one annotated string, so they
 * wrap together as a single paragraph beside the 16.dp icon.
 */
@Composable
fun HelpfulTipsItem(
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    @StringRes contentId: Int,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .size(16.dp),
            contentScale = ContentScale.None
        )
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(titleId))
                    append(" ")
                }
                append(stringResource(contentId))
            },
            style = AcademyTextStyles.textStyleBodySmall(
                textAlign = TextAlign.Start,
                color = gray700
            )
        )
    }
}

const val DEEPLINK_DASHBOARD_URI = "https://courses.example/dashboard"

/**
 * Caps the newest-courses list and is also the default skeleton count of PaddedColumnLoader.
 */
const val MAX_ITEM_DISCOVER_LEARNING = 5

/**
 * Caps how many recommended courses the carousel receives.
 */
const val MAX_ITEM_RECOMMENDED = 5
