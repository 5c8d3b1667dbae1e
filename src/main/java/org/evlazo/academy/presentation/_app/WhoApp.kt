/*
 * Builds the app's root Compose UI and keeps it in step with the main activity view model. WhoApp
 * reads one snapshot of the view model's overlay state per composition. It feeds that snapshot
 * into a modal bottom sheet, a Scaffold whose bottom bar holds the tab row and a sticky resume
 * card, the navigation host, and a walk-through overlay drawn on top. User actions go back to the
 * view model as MainActivityEvents through onEvent. LaunchedEffect blocks keyed on connectivity,
 * the current route, the sheet and snackbar flags, logout and an error channel turn state changes
 * into navigation, snackbars and sheet animations.
 */
package org.evlazo.academy.presentation._app

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContentUI
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.core.designsystem.util.LocalIsSmallScreen
import org.evlazo.academy.core.designsystem.util.LocalNinetyTwoPercentScreenWidth
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkMonitor
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation.NavGraphs
import org.evlazo.academy.presentation._common.LockOrientation
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.Blue250
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.lavenderMist
import org.evlazo.academy.presentation._common.ui.orange10
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._common.ui.positive40
import org.evlazo.academy.presentation._common.ui.red10
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.BottomBarDestination
import org.evlazo.academy.presentation.destinations.StartLearningScreenDestination
import org.evlazo.academy.presentation.remote_config.RemoteConfigManager
import org.evlazo.academy.presentation.walk_through.composables.WalkThroughContent
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Takes the error source, the view model shared with every destination, an optional remote config
 * manager and a connectivity monitor; a null manager means no remote config fetch is started.
 */
@Composable
fun WhoApp(
    errorHandler: ErrorHandler,
    mainActivityViewModel: MainActivityViewModel,
    manager: RemoteConfigManager?,
    networkMonitor: NetworkMonitor
) {
    // This scope ends when WhoApp leaves composition; it is passed to the unenroll and
    // deleted-download sheet callbacks.
    val coroutineScope = rememberCoroutineScope()
    val navController = rememberNavController()
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // skipHalfExpanded makes show() open the sheet fully instead of stopping at half height; the
    // sheet starts hidden until the view model asks for it.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Every field below comes from this one value. A LaunchedEffect keeps the backgroundState of
    // the composition that last restarted it, so a field read inside an effect can be older than
    // the screen unless it is one of that effect's keys.
    val backgroundState = mainActivityViewModel.hasOverlayState.value

    // Every BottomBarDestination gets a bar item, and their routes decide where the bar may
    // appear; remember keeps both lists fixed for the life of WhoApp.
    val tabs = remember { BottomBarDestination.entries.toTypedArray() }
    val bottomBarManagedRoutes =
        remember { tabs.map { it.destination.route } }
    val stickyLearningComponentManagedRoutes =
        remember { listOf(BottomBarDestination.Courses.destination.route) }

    // Use remember to avoid recreating on each recomposition
    val selectableTabs = remember {
        // Only Courses and Learning can be highlighted: on any other route, even another tab's,
        // currentBottomBarDestination is null and no item is drawn as selected.
        listOf(
            BottomBarDestination.Courses,
            BottomBarDestination.Learning
        )
    }

    // Observed through the back stack, so WhoApp recomposes on every navigation; null until the
    // nav graph has an entry.
    val currentDestinationRoute = getCurrentRoute(navController)
    val currentBottomBarDestination = selectableTabs
        .firstOrNull { it.destination.route == currentDestinationRoute }

    // The orientation lock follows the view model state on every recomposition.
    LockOrientation(backgroundState.lockedOrientation)

    // Both conditions must hold: with isBottomBarNav true but a route outside the tab routes, the
    // bar stays hidden.
    val showBottomNav = backgroundState.isBottomBarNav &&
            bottomBarManagedRoutes.contains(currentDestinationRoute)
    // For example, isStickyVisible true while on the Learning tab still hides the card, since only
    // the Courses route is listed.
    val showStickyComponent = backgroundState.isStickyVisible &&
            stickyLearningComponentManagedRoutes.contains(currentDestinationRoute)

    // This only controls whether the overlay is shown; whether it is composed at all is gated by
    // isWalkThroughEnabled further down.
    val isWalkThroughVisible = backgroundState.isVisible

    // On small screens showTabNames is false, and Material's BottomNavigationItem then shows a
    // label only for the selected item.
    val showTabNames = !LocalIsSmallScreen.current

    // The sheet callbacks built below capture these on each composition, so they act on whichever
    // course or credential is selected at that moment.
    val selectedCourse = backgroundState.selectedCourseModel
    val selectedCredential = backgroundState.selectedMyCredentialModel

    // Computed during composition and read by the LaunchedEffect keyed on sheetState.currentValue;
    // that key change also recomposes, so the value the effect sees matches the newly settled
    // sheet.
    val sheetIsHidden = sheetState.currentValue == ModalBottomSheetValue.Hidden

    Box(Modifier.fillMaxSize()) {
        // Sheet content exists only while bottomSheetType is set. Most inline callbacks first
        // close the sheet with UpdateBottomSheetState(false) and then send their follow-up event,
        // and those that need a course send nothing when none is selected. The edit-award callback
        // instead keeps the sheet shown and swaps its type to AWARD_EDIT_NAME_CONFIRMATION. The
        // enroll view needs isGateway to be exactly false, so a null course or a null flag hides
        // it.
        ModalBottomSheetLayout(
            sheetContent = {
                backgroundState.bottomSheetType?.let { type ->
                    ExploreBottomSheetContentUI(
                        isNetworkConnection = mainActivityViewModel.hasOverlayState.value.hasNetworkConnection,
                        bottomSheetType = type,
                        onClickExploreCourseDetailsPageItem = ShowCourseDetailsClick(mainActivityViewModel, selectedCourse),
                        selectedCourseName = selectedCourse?.title.toString(),
                        selectedCourseOrgName = selectedCourse?.orgDisplayName.toString(),
                        isMyLearningCourse = backgroundState.isMyLearningCourse,
                        isAwardCourseCard = backgroundState.isAwardCourseCard,
                        isArchiveCourse = backgroundState.isArchiveCourse,
                        isDownloadEnabled = backgroundState.isDownloadEnabled,
                        isCourseDownloaded = backgroundState.isCourseDownloaded,
                        isLearningSpaceEnabled = selectedCourse?.isLearningSpaceEnabled,
                        userProfileModel = backgroundState.userProfile,
                        onClickExploreOrgLearningSpaceItem = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                            selectedCourse?.let { mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage(true, it)) }
                        },
                        onClickShareCourse = ShareCourseClick(mainActivityViewModel, selectedCourse),
                        onClickShareAwardCourse = ShareCourseAwardClick(mainActivityViewModel, selectedCredential),
                        isShowUnEnrollView = backgroundState.isShowUnEnrollView,
                        onClickUnEnrollItem = UnEnrollClick(mainActivityViewModel, coroutineScope),
                        isShowEnrollView = backgroundState.isShowEnrollView && selectedCourse?.isGateway == false,
                        onClickEnrollItem = CourseEnrollClick(selectedCourse, mainActivityViewModel),
                        onClickDeletedDownloadBottomSheet = DeletedOfflineCourseClick(mainActivityViewModel, coroutineScope),
                        onClickDeleteDownloadItem = DeleteOfflineCourseClick(mainActivityViewModel, selectedCourse),
                        onClickDownloadItem = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                            selectedCourse?.let { mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(true, it, shouldStartDownloading = true)) }
                        },
                        onClickReviewCourse = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                            selectedCourse?.let { mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.ShouldReviewCourse(true, it)) }
                        },
                        onClickConfirmButton = { firstName, lastName ->
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateAwardNameConfirmation(true, firstName, lastName))
                        },
                        onClickEditAwardConfirmation = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true, BottomSheetType.AWARD_EDIT_NAME_CONFIRMATION))
                        },
                        onClickUnEnrollButton = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                            selectedCourse?.let { mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.CourseUnEnroll(true, it.id)) }
                        },
                        onClickUnEnrollDismissButton = {
                            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(shouldShowBottomSheet = false))
                        },
                    )
                }
            },
            sheetState = sheetState
        ) {
            // The sticky values come from the state that SetStickyVisibility fills. Destinations in
            // NavGraphs.root get this same view model instance through dependency().
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                bottomBar = {
                    BottomNavBar(
                        navController = navController,
                        tabs = tabs,
                        showTabNames = showTabNames,
                        currentScreen = currentBottomBarDestination,
                        isBottomBarNavVisible = showBottomNav,
                        isStickyVisible = showStickyComponent,
                        isStickyLoading = backgroundState.isStickyLoading,
                        isEnabled = backgroundState.hasNetworkConnection,
                        stickyTitle = backgroundState.stickyTitle,
                        stickyProgress = backgroundState.stickyProgress,
                        stickyEvents = { event -> mainActivityViewModel.onEvent(event) }
                    )
                },
                snackbarHost = { snackbarHostState ->
                    WhoAppSnackBarHost(backgroundState, mainActivityViewModel)(snackbarHostState)
                },
                content = { paddingValues ->
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        navController = navController,
                        modifier = Modifier.padding(paddingValues),
                        dependenciesContainerBuilder = {
                            dependency(mainActivityViewModel)
                        }
                    )
                }
            )
        }

        // Drawn after the sheet layout inside the same Box, so the walk-through sits above the
        // scaffold, the bar and the sheet; with isWalkThroughEnabled false it is not composed at
        // all.
        if (
            mainActivityViewModel.hasOverlayState.value.isWalkThroughEnabled
        ) {
            // These fields are read straight from hasOverlayState rather than from
            // backgroundState; the overlay's own events go back to the view model through onEvent.
            val isLandscape = mainActivityViewModel.hasOverlayState.value.isLandscape

            val courseTitle = (mainActivityViewModel.hasOverlayState.value.courseTitle)
            val walkThroughSteps = (mainActivityViewModel.hasOverlayState.value.totalCount)
            val currentWalkThroughStep = (mainActivityViewModel.hasOverlayState.value.currentIndex)
            val currentWalkthrough = (mainActivityViewModel.hasOverlayState.value.walkThroughType)
            val mapComponents = (mainActivityViewModel.hasOverlayState.value.walkThroughComponentsMap)
            val currentWalkThroughData = mainActivityViewModel.hasOverlayState.value.currentWalkThroughComponent

            WalkThroughContent(
                isOverlayVisible = isWalkThroughVisible,
                isLandscape = isLandscape,
                courseTitle = courseTitle,
                totalIndicatorCount = walkThroughSteps,
                currentIndicatorIndex = currentWalkThroughStep,
                walkThroughType = currentWalkthrough,
                componentName = currentWalkThroughData,
                componentMap = mapComponents,
                onEvent = { event -> mainActivityViewModel.onEvent(event) }
            )
        }

    }


    // The inner launch is a child of the effect's scope, so a fetch still running is cancelled if
    // manager changes or WhoApp leaves composition.
    LaunchedEffect(manager) { // Using manager as a key
        launch {
            manager?.fetchRemoteConfig()
        }
    }

    // Runs once at first composition and again each time connectivity flips. The value is read
    // again inside because the key is only a trigger. The view model gets the new flag first, and
    // no snackbar is shown while the route is null or the splash screen.
    LaunchedEffect(networkMonitor.isConnected().value) {
        val isConnected = networkMonitor.isConnected().value
        mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateNetworkConnection(isConnected))

        currentDestinationRoute?.let { route ->
            if ("splashscreen" != route) {
                // Online always gives the success snackbar. Offline picks a message: on
                // start_learning_screen the before-logging-in text, otherwise the plain title when
                // downloads are enabled, otherwise the default. For example, offline on Courses
                // with isDownloadEnabled false gives
                // error_current_network_connection_title_default.
                mainActivityViewModel.onEvent(
                    if (isConnected) MainActivityContract.MainActivityEvents.ShowSuccessSnackBar(
                        isShowSnackBar = true,
                        messageId = R.string.success_current_network_connection_online_title,
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.availableOnline,
                    ) else MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                        isShowSnackBar = true,
                        messageId = if ("start_learning_screen" == route) {
                            // Display a specific message for the start learning screen
                            R.string.error_current_network_connection_title_before_logging_in
                        } else if (mainActivityViewModel.hasOverlayState.value.isDownloadEnabled) {
                            R.string.error_current_network_connection_title
                        } else {
                            R.string.error_current_network_connection_title_default
                        },
                        snackBarActionLabel = R.string.general_ok,
                        snackBarIcon = AcademyIcon.noWifi,
                        errorCode = ErrorCode.NO_NETWORK_CONNECTION
                    )
                )
            }
        }

        // Define the target navigation route.
        val targetRoute = BottomBarDestination.Learning.destination.route
        // currentDestinationRoute here is the route from the composition that launched this run of
        // the effect.
        val isCurrentRoutePresentInBottomBar = bottomBarManagedRoutes.contains(currentDestinationRoute)
        val isDestinationLearningScreen = currentDestinationRoute == targetRoute

        // Going offline on any tab other than Learning moves the user to Learning; offline on
        // Courses redirects, while offline on Learning or on a non-tab screen stays put.
        if (!isConnected && isCurrentRoutePresentInBottomBar && isDestinationLearningScreen.not()) {
            navController.navigate(targetRoute) {
                // Unlike bottomNavigationClick, this popUpTo sets no saveState, so the stack being
                // left is popped without being kept for a later restore; launchSingleTop avoids a
                // second Learning entry.
                popUpTo(navController.graph.findStartDestination().id)
                launchSingleTop = true
            }
        }

    }

    // Restarts whenever the route changes or the sheet flag flips, so a tab change while offline
    // is redirected here as well as by the connectivity effect. hasNetworkConnection is the value
    // captured at that restart.
    LaunchedEffect(currentDestinationRoute, backgroundState.shouldShowBottomSheet) {
        val coursesRoute = BottomBarDestination.Courses.destination.route
        val learningRoute = BottomBarDestination.Learning.destination.route
        val isCurrentRoutePresentInBottomBar = bottomBarManagedRoutes.contains(currentDestinationRoute)
        val isDestinationLearningScreen = currentDestinationRoute == learningRoute

        // Same redirect rule as the connectivity effect, but based on the stored connection flag.
        // For example, hasNetworkConnection false and a route change to Courses sends the user to
        // Learning.
        if (!backgroundState.hasNetworkConnection && isCurrentRoutePresentInBottomBar && isDestinationLearningScreen.not()) {
            navController.navigate(learningRoute) {
                popUpTo(navController.graph.findStartDestination().id)
                launchSingleTop = true
            }
        }

        // This effect only ever clears the bar flag: on any route other than Courses or Learning,
        // isBottomBarNav is set to false, and nothing here sets it back to true.
        if (currentDestinationRoute != coursesRoute && currentDestinationRoute != learningRoute) {
            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomNavBarState(
                isBottomBarNav = false
            ))
        }

        // show() and hide() suspend while the sheet animates, so they run last, after the
        // navigation and bar updates; if a key changes mid-animation the effect is cancelled and
        // restarts with the new flag.
        if (backgroundState.shouldShowBottomSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }


    // Use a separate LaunchedEffect for network-related snackbar, keyed on showNetworkInfoMessage
    LaunchedEffect(backgroundState.showNetworkInfoMessage) {
        // The message choice mirrors the offline branch of the connectivity effect, using the
        // route captured when the flag turned true.
        if (backgroundState.showNetworkInfoMessage) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                    isShowSnackBar = true,
                    messageId = if ("start_learning_screen" == currentDestinationRoute) {
                        // Display a specific message for the start learning screen
                        R.string.error_current_network_connection_title_before_logging_in
                    } else if (mainActivityViewModel.hasOverlayState.value.isDownloadEnabled) {
                        R.string.error_current_network_connection_title
                    } else {
                        R.string.error_current_network_connection_title_default
                    },
                    snackBarActionLabel = R.string.general_ok,
                    snackBarIcon = AcademyIcon.noWifi,
                    errorCode = ErrorCode.NO_NETWORK_CONNECTION
                )
            )
            // Resetting the flag drops the key back to false. Without this, a later request made
            // while it is still true would not change the key, and no snackbar would appear.
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.ShouldShowNetworkErrorMessage(false)
            )
        }
    }

    // The key never changes, so the collector starts once and lives as long as WhoApp stays
    // composed. receiveAsFlow leaves the channel open for the next activity's collector.
    val latestRoute by rememberUpdatedState(currentDestinationRoute)
    // latestRoute is read at each emission, so every error reaches ErrorCodeCollector with the
    // route on screen at that time rather than the one from first composition; a null route is
    // passed as an empty string.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        errorHandler.errorChannel.receiveAsFlow()
            .collect { ErrorCodeCollector(mainActivityViewModel, latestRoute.orEmpty()).emit(it) }
    }

    // Clearing the logout flag before navigating turns the key back to false, and the rerun with
    // false does nothing, so one logout leads to one navigation.
    LaunchedEffect(backgroundState.isLogOut) {
        if (backgroundState.isLogOut) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.UpdateLogoutStatus(
                    withSession = false,
                    isLogout = false
                )
            )
            // The navigation options come from NavigateToStartDestination, built with the same
            // controller.
            navController.navigate(StartLearningScreenDestination.route, NavigateToStartDestination(navController))
        }
    }

    // Use LaunchedEffect to observe sheet state changes
    LaunchedEffect(sheetState.currentValue) {
        // A swipe or a tap outside the sheet settles it at Hidden without the view model asking.
        // Reporting false keeps shouldShowBottomSheet in step, so a later request to show changes
        // the key from false to true and reopens the sheet.
        if (sheetIsHidden) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.UpdateBottomSheetState(
                    shouldShowBottomSheet = false
                )
            )
        }
    }
}

/**
 * Combines the optional sticky card and the tab row in one animated column; the caller has already
 * decided both visibilities from the route and the state.
 */
@Composable
fun BottomNavBar(
    navController: NavController,
    tabs: Array<BottomBarDestination>,
    showTabNames: Boolean,
    currentScreen: BottomBarDestination?,
    isBottomBarNavVisible: Boolean,
    isStickyVisible: Boolean,
    isStickyLoading: Boolean,
    isEnabled: Boolean,
    stickyTitle: String,
    stickyProgress: Float,
    stickyEvents: (MainActivityContract.MainActivityEvents) -> Unit
) {

    // initialOffsetY and targetOffsetY return the full height, so the area slides exactly its own
    // height, from below the screen edge, over 100 ms.
    AnimatedVisibility(
        visible = isBottomBarNavVisible,
        enter = slideInVertically(animationSpec = tween(100), initialOffsetY = { it }),
        exit = slideOutVertically(animationSpec = tween(100), targetOffsetY = { it })
    ) {
        // The sticky card stacks above the tab row with 8 dp between them, and both enter and
        // leave together with the bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .clipToBounds(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Resume sends SetStickyResumeClicked(true); close sends SetStickyVisibility with
            // isStickyVisible false and isCloseClicked true.
            if (isStickyVisible) {
                StickyLearningComponent(
                    isLoading = isStickyLoading,
                    content = stickyTitle,
                    progress = stickyProgress,
                    onResumeClicked = { stickyEvents(MainActivityContract.MainActivityEvents.SetStickyResumeClicked(true)) },
                    onStickyClosed = {
                        stickyEvents(
                            MainActivityContract.MainActivityEvents.SetStickyVisibility(
                                isStickyVisible = false,
                                isCloseClicked = true
                            )
                        )
                    }
                )

            }
            BottomNavigationContent(
                navController = navController,
                currentScreen = currentScreen,
                tabs = tabs,
                showTabNames = showTabNames,
                isEnabled = isEnabled
            )

        }
    }

}

/**
 * Draws one BottomNavigationItem per tab; selection is plain equality with currentScreen, so a
 * null currentScreen leaves every item unselected.
 */
@Composable
fun BottomNavigationContent(
    navController: NavController,
    currentScreen: BottomBarDestination?,
    tabs: Array<BottomBarDestination>,
    showTabNames: Boolean,
    isEnabled: Boolean
) {

    // The top padding comes before the shadow, so the 20 dp blue350 shadow and its clip apply to
    // the bar below a 4 dp gap.
    val cardModifier = Modifier
        .background(color = Color.Transparent)
        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
        .shadow(
            elevation = 20.dp,
            clip = true,
            ambientColor = blue350,
            spotColor = blue350
        )

    Row(
        modifier = cardModifier,

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // 67 dp tall on white. The icons get their own tint and the labels an explicit colour, so
        // contentColor is not what they show.
        BottomNavigation(
            modifier = Modifier
                .fillMaxWidth()
                .height(67.dp),
            backgroundColor = Color.White,
            contentColor = Color.White
        ) {
            tabs.forEach {
                val selected = it == currentScreen

                // Use the appropriate icon based on selection state
                val image = if (selected) it.selectedIcon else it.icon

                // Icon tint and label share this colour: selected uses main400, unselected uses
                // neutral300 when enabled and blue20 when disabled. For example, Courses
                // unselected with no network draws blue20.
                val color = if (selected) {
                    AcademyColor.main400
                } else {
                    if (isEnabled) AcademyColor.neutral300 else blue20
                }

                // enabled = isEnabled blocks clicks while disabled; the navigation itself is done
                // by bottomNavigationClick.
                BottomNavigationItem(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .wrapContentWidth(),
                    selected = selected,
                    onClick = { bottomNavigationClick(navController, it) },
                    icon = {
                        Image(
                            modifier = Modifier,
                            painter = painterResource(image),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color)
                        )
                    },
                    selectedContentColor = AcademyColor.main400,
                    enabled = isEnabled,
                    unselectedContentColor = if (isEnabled) gray430 else blue20,
                    label = { Text(stringResource(it.title), color = color) },
                    alwaysShowLabel = showTabNames
                )
            }
        }
    }
}

/**
 * Switches tabs by popping back to the graph's start destination while saving the popped stack.
 * launchSingleTop avoids a second copy of the tab on top, and restoreState brings back that tab's
 * saved stack, so each tab returns to where the user left it.
 */
fun bottomNavigationClick(
    navController: NavController,
    destination: BottomBarDestination,
) {
    try {
        navController.navigate(destination.destination.route) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    } catch (e: IllegalStateException) {
        // Only an IllegalStateException whose message is exactly this text is swallowed; any other
        // message, including null, is rethrown.
        if (e.message != "Already attached to lifecycleOwner") {
            throw e
        }
    }
}


@Composable
fun getCurrentRoute(navController: NavController): String? {
    // currentBackStackEntryAsState makes every caller recompose when the back stack changes. The
    // result is null before the graph has an entry or when the destination has no route.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    return navBackStackEntry?.destination?.route
}



@Preview
@Composable
fun BottomNavBarPreview() {
    // entries[2] needs at least three BottomBarDestination values.
    BottomNavigationContent(
        navController = rememberNavController(),
        currentScreen = BottomBarDestination.entries[2],
        tabs = BottomBarDestination.entries.toTypedArray(),
        showTabNames = true,
        isEnabled = true
    )
}


/**
 * Shows the resume card: a title of up to two lines, a progress ring that resumes, and a close
 * button. While isLoading, every part becomes a shimmering placeholder and neither button reacts.
 */
@Composable
fun StickyLearningComponent(
    isLoading: Boolean,
    content: String,
    progress: Float,
    onResumeClicked: () -> Unit,
    onStickyClosed: () -> Unit,
) {
    // One shimmer highlight is shared by every placeholder in the card.
    val highlight = PlaceholderHighlight.shimmer(highlightColor = lavenderMist)

    // The placeholder is always visible. It shows only where isLoading picks placeholderModifier
    // over the plain Modifier.
    val placeholderModifier = Modifier.placeholder(
        visible = true,
        color = blue350,
        shape = CircleShape,
        highlight = highlight
    )

    // RoundedCornerShape(100) means 100 percent corners, so the 40 dp close box is a full circle.
    val pillShape = RoundedCornerShape(100)

    // Once set, this stays true while the card stays composed, keeping the close button's blue350
    // fill after the click.
    var closeButtonClicked by remember { mutableStateOf(false) }

    // Caps the card's width at the value provided by LocalNinetyTwoPercentScreenWidth.
    val maxWidth = LocalNinetyTwoPercentScreenWidth.current

    Column(
        modifier = Modifier
            .widthIn(max = maxWidth) // Set a maximum width for the column
            .clip(RoundedCornerShape(8.dp)) // Clip content with rounded corners
            .background(color = Color.Transparent, shape = RoundedCornerShape(8.dp)) // Background color with corner radius
            .shadow(
                elevation = 8.dp,
                ambientColor = Blue250,
                spotColor = Blue250
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(blue700)
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                    alignment = Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp,
                        alignment = Alignment.Top
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // While loading, the title becomes a full-width 20 dp placeholder bar, and a
                    // half-width bar is added below it, so the card shows two shimmer lines.
                    // Otherwise one Text shows up to two lines and ellipsizes the rest.
                    Text(
                        text = content,
                        modifier = if (isLoading) {
                            placeholderModifier
                                .fillMaxWidth()
                                .height(20.dp)
                        } else Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, Color.White)
                    )

                    if (isLoading) {
                        Text(
                            text = content,
                            modifier = placeholderModifier
                                .fillMaxWidth(0.5f)
                                .height(20.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, Color.White)
                        )
                    }

                }

                GradientProgressIndicator(
                    modifier = if (isLoading) placeholderModifier else Modifier,
                    isLoading = isLoading,
                    progress = progress,
                    onResumeClicked = onResumeClicked
                )

            }

            // The close button shows a blue350 ring and fill while loading or after it was
            // clicked, and stays transparent otherwise.
            val closeButtonColor = if (closeButtonClicked || isLoading) blue350 else Color.Transparent

            Box(
                modifier = (if (isLoading) placeholderModifier else Modifier)
                    .border(
                        width = 1.dp,
                        color = closeButtonColor,
                        shape = pillShape
                    )
                    .size(40.dp)
                    .background(closeButtonColor, shape = pillShape)
                    .padding(8.dp, 8.dp, 8.dp, 8.dp)
                    .clip(pillShape)
                    .then(
                        if (isLoading) {
                            Modifier
                        } else {
                            // While loading, no click handler is attached, so the close button
                            // cannot fire. Otherwise a click marks the button as clicked before
                            // calling onStickyClosed.
                            Modifier.customRippleEffect(onClick = {
                                closeButtonClicked = true
                                onStickyClosed()
                            })
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The close icon is left out while loading, leaving only the placeholder circle.
                if (!isLoading) {
                    Image(
                        painter = painterResource(AcademyIcon.close),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(1.dp)
                            .size(24.dp),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }

        }
    }

}

/**
 * Draws a play icon inside a ring that fills according to progress; the ring eases toward each new
 * value, while its colours switch at once.
 */
@Composable
fun GradientProgressIndicator(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    progress: Float = 0f,          // Progress value between 0f and 1f
    onResumeClicked: () -> Unit,
) {

    val circleShape = RoundedCornerShape(100) // 100 percent corner radius for a perfect circle


    // Stays true after the first click, so the blue350 ring and fill remain for as long as this
    // composable stays composed.
    var componentClicked by remember { mutableStateOf(false) }


    // Animate the progress value for smooth transitions
    val animatedProgress: State<Float> = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(1000), // Duration for smooth 1-second animation
        label = "Progress Animation"
    )

    val density = LocalDensity.current
    // Canvas stroke widths are in pixels, so 8 dp is converted with the current density; for
    // example, 8 dp at density 2.75 is 22 px.
    val thicknessPx = with(density) { 8.dp.toPx() }

    // Colours follow the raw progress, not the animated one. Exactly 0f gives blue150 at both
    // ends, matching the track; 1f gives the positive gradient; any other value, such as 0.5f,
    // gives red10 to orange10.
    val coreColor = if (progress == 0f) {
        listOf(blue150, blue150)
    } else if (progress == 1f) {
        listOf(positive20, positive40)
    } else {
        listOf(red10, orange10)
    }

    // The box is 56 dp with 4 dp padding and is then clipped to a circle, leaving a 48 dp round
    // area for the icon and the 48 dp canvas.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = if (componentClicked || isLoading) blue350 else Color.Transparent,
                shape = circleShape
            )
            .size(56.dp)
            .background(
                if (componentClicked || isLoading) blue350 else Color.Transparent,
                shape = circleShape
            )
            .padding(4.dp)
            .clip(circleShape)
            .then(
                if (isLoading) {
                    // Loading attaches no click handler, matching the close button.
                    Modifier
                } else {
                    Modifier.customRippleEffect(onClick = {
                        componentClicked = true
                        onResumeClicked()
                    })
                }
            ),
        contentAlignment = Alignment.Center
    ) {

        // Nothing is drawn inside while loading; the placeholder passed in through modifier covers
        // the circle.
        if (!isLoading) {

            // The content description is the whole percent, truncated: 0.5f gives 50 and 0.999f
            // gives 99.
            Image(
                modifier = Modifier
                    .padding(start = 4.dp),
                painter = painterResource(
                    AcademyIcon.homeStickyPlay
                ),
                contentDescription = (progress * 100).toInt().toString()
            )

            // Rotating by -90 degrees moves angle 0 from the right to the top, and the negative
            // sweep grows the arc counter-clockwise from there; an animated 0.25f sweeps -90
            // degrees, filling the top-left quarter. The full blue150 circle is drawn first as the
            // track underneath.
            Canvas(
                modifier = Modifier
                    .size(48.dp)
                    .rotate(-90f)
                    .graphicsLayer { }
            ) {

                // Draw the background arc
                drawArc(
                    color = blue150,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    style = Stroke(
                        width = thicknessPx,
                        cap = StrokeCap.Square,
                    )
                )
                // Draw the foreground arc (progress) with a gradient
                drawArc(
                    brush = Brush.linearGradient(
                        colors = coreColor
                    ),
                    startAngle = 0f,
                    sweepAngle = animatedProgress.value * -360f, // Progress percentage
                    useCenter = false,
                    style = Stroke(
                        width = thicknessPx,
                        cap = StrokeCap.Square,
                    )
                )
            }
        }
    }
}

/**
 * Preview at half progress, not loading.
 */
@Preview
@Composable
fun GradientProgressIndicatorPreview() {
    GradientProgressIndicator(progress = 0.5f, isLoading = false, onResumeClicked = {})
}

/**
 * Preview of the card with a title from FakeRepository and half progress.
 */
@Preview
@Composable
fun StickyLearningComponentPreview() {
    StickyLearningComponent(
        isLoading = false,
        content = FakeRepository.getRandomTitle(),
        progress = 0.5f,
        onResumeClicked = {},
        onStickyClosed = {}
    )
}
