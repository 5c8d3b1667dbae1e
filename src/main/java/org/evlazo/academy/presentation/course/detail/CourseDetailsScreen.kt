/*
 * Shows the detail screen for one course in Jetpack Compose. `CourseDetailsScreen` reads the view
 * model state and picks loading, gateway or enrolled-course content. It also passes the refresh
 * flag returned by the course reader back to the view model. `SuccessDetailScreen` derives counts
 * from the course sections and owns one modal bottom sheet whose content is picked by request
 * flags in the detail state. Its `LaunchedEffect` blocks turn one-shot flags from the detail state
 * and from `MainActivityState` into navigation, sharing and enrolment events, clearing each
 * main-activity flag by sending it back as false. The sheet show/hide helpers, the list-item row
 * and the header scroll check are used by that screen.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityState
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.composable.CourseDetailBottomSheet
import org.evlazo.academy.presentation.course.composable.CourseDetailDialogContent
import org.evlazo.academy.presentation.course.composable.EnrolledSuccessAlertDialog
import org.evlazo.academy.presentation.course.composable.UnEnrollAlertDialog
import org.evlazo.academy.presentation.course.composable.UnEnrollSuccessDialog
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.presentation.partner.PartnerTermsAndConditionsModalSheet

/**
 * Method that decides which screen to display
 *  - [LoadingScreen] will display when courseState is loading
 *  - [LoadingScreen] will also display when courseState is error
 *  - [GatewayCourseDetailScreenContent] will display when course is a gateway course
 *  - [SuccessDetailScreen] will display when course is fetched successfully
 */
@Composable
fun CourseDetailsScreen(
    viewModel: CourseDetailViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
    updateCourse: ResultRecipient<CourseReaderScreenDestination, CourseNavigationResult>,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
) {
    // The branches below are tested top to bottom, so loading and error win over any loaded model,
    // and a state holding both a gateway model and a course shows the gateway content.
    val courseState = viewModel.state

    when {
        courseState.isLoading -> {
            LoadingScreen(modifier = Modifier.background(Color.Transparent))
        }

        courseState.isError -> {
            // An error shows the same transparent loading screen as loading, so no error message
            // is drawn at this level.
            LoadingScreen(modifier = Modifier.background(Color.Transparent))
        }

        // Only the first three more-learning courses go to the gateway screen; `take(3)` passes
        // fewer when the list is shorter, and an empty list when there are none.
        courseState.gatewayCourseDetailModel != null -> {
            GatewayCourseDetailScreenContent(
                gatewayCourseDetailModel = courseState.gatewayCourseDetailModel,
                learningSpaceCourseSummaryModel = courseState.learningSpaceCourseSummary,
                isRecommendedLoading = courseState.isMoreLearningCoursesLoading,
                recommendedCourses = courseState.moreLearningCourses.take(3),
                onRecommendedCourseClick = { courseId, org, isGateway ->
                    navigator.navigate(CourseDetailsScreenDestination(courseId, org, isGateway))
                },
                onLearningSpaceNavigation = { org ->
                    navigator.navigate(PartnerScreenDestination(org))
                },
                popBack = { navigator.navigateUp() }
            )
        }

        // `mainActivityState` is read from `hasOverlayState.value` here, so the success screen
        // gets the main activity state as it stands at this composition.
        courseState.course != null -> {
            SuccessDetailScreen(model = courseState.course,
                courseDetailState = courseState,
                mainActivityState = mainActivityViewModel.hasOverlayState.value,
                onEventSent = { event -> viewModel.onEvent(event) },
                navigator = navigator,
                resultNavigator = resultNavigator,
                eventSent = { event -> mainActivityViewModel.onEvent(event) })
        }

        else -> {
            // Reached when nothing is loading or failing but neither a gateway model nor a course
            // is set yet, for example before the first result arrives.
            LoadingScreen(modifier = Modifier.background(Color.Transparent))
        }
    }

    // When the course reader screen returns, its `isCourseRefreshRequired` value is forwarded to
    // the view model; a cancelled result, such as leaving without a value, is ignored.
    updateCourse.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> Unit
            is NavResult.Value -> {
                viewModel.onEvent(CourseDetailContract.Event.UpdateRefreshStateLoadCourse(result.value.isCourseRefreshRequired))
            }
        }
    }
}

/**
 * Displays the details of the course when the course is retrieved successfully.
 *
 * @param model The details of the course.
 * @param courseDetailState State of [CourseDetailContract] for this page.
 * @param mainActivityState State of [mainActivityViewModel]
 * @param onEventSent Callback for when the course's data has changed.
 * @param navigator Class used to navigate between different composable's.
 * @param resultNavigator Result returned back when user navigates back to this screen.
 * @param eventSent Callback for when the course's data has changed in [MainActivity].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SuccessDetailScreen(
    model: CourseDetailModel,
    courseDetailState: CourseDetailContract.State,
    mainActivityState: MainActivityState,
    onEventSent: (CourseDetailContract.Event) -> Unit,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    eventSent: (MainActivityEvents) -> Unit
) {
    // Counts sections, not sequences or units; this number is shown as the module count in both
    // the details sheet and the content list.
    val totalSections = model.sections.size
    val totalEffort = model.effortTime
    // Sections and their sequences are flattened in order, so this is the first sequence of the
    // first section that has any, or null when no section has sequences.
    val firstSequence = model.sections.flatMap { it.sequences }.firstOrNull()
    // Null both when every sequence is complete and when there are no sequences; the enrol dialog
    // then falls back to `firstSequence`.
    val firstIncompleteSequence = model.sections.flatMap { it.sequences }.firstOrNull { !it.complete }
    // Counts units of the four graded types across all sequences; for units of type PROBLEM, VIDEO
    // and QUIZZ the result is 2. The value is passed as both `assessmentCount` and `unitsCount`.
    val totalQuizzes = model.sections.flatMap { it.sequences }.flatMap { it.units }
        .count { it.type == CourseUnitType.PROBLEM || it.type == CourseUnitType.ASSESSMENT || it.type == CourseUnitType.LIBRARY_CONTENT || it.type == CourseUnitType.QUIZZ }
    val listState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()
    // Wrapping `derivedStateOf` in `remember` means readers recompose only when the boolean flips,
    // not on every scroll pixel.
    val isTitleVisible: State<Boolean> = remember {
        derivedStateOf {
            listState.shouldAnimateHeader()
        }
    }
    // Shared with the header so its back arrow can request the same back handling; it is consumed
    // during composition below.
    val isBackPress = remember { mutableStateOf(false) }
    // Tabs appear once the list is scrolled so that item index 6 or later is first visible: index
    // 5 keeps them hidden, index 6 shows them.
    val isTabsVisible: State<Boolean> = remember { derivedStateOf { listState.firstVisibleItemIndex >= 6 } }
    val context = LocalContext.current
    val showTermsConditionsSheet = courseDetailState.showTermsConditionsSheet
    // Create a coroutine scope
    val coroutineScope = rememberCoroutineScope()
    // Create a modal bottom sheet state
    val sheetState = rememberModalBottomSheetState(
        skipHalfExpanded = showTermsConditionsSheet,
        initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = {
            !showTermsConditionsSheet
        }
    )

    // A visible sheet is hidden instead of leaving the screen; only a back press with no sheet
    // showing sets the flag read below.
    BackHandler {
        if (sheetState.isVisible) { // Check if the bottom sheet is currently visible
            hideBottomSheetState(coroutineScope, sheetState)
        } else {
            // If the bottom sheet is not visible, handle the back press
            isBackPress.value = true
        }
    }

    // The flag is cleared before acting so one press triggers exactly one navigation or event,
    // even though this check runs on every recomposition.
    if (isBackPress.value) {
        isBackPress.value = false
        // A non-empty `parentCourseId` means this course was opened from a parent course, so back
        // reloads the parent in place. With an empty id the screen pops and returns the refresh
        // flag to the caller.
        if (courseDetailState.parentCourseId.isNotEmpty()) {
            onEventSent(CourseDetailContract.Event.SetCourseId(courseDetailState.parentCourseId))
        } else {
            resultNavigator.navigateBack(result = CourseNavigationResult(isCourseRefreshRequired = courseDetailState.isCourseRefreshRequired))
        }
    }

    // Observe changes to the sheet state's current value
    LaunchedEffect(sheetState.currentValue) {
        // Whenever the sheet ends up Hidden, by back press, dismiss button or gesture, the request
        // flags are cleared. Without this the combined key of the next effect would stay true, and
        // a later request would not show the sheet again.
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                if (courseDetailState.showTermsConditionsSheet) {
                    onEventSent(CourseDetailContract.Event.ShowTermsAndConditionsSheet(showTermsConditionsSheet = false))
                }
                if (courseDetailState.showCourseDetailsDialog) {
                    onEventSent(CourseDetailContract.Event.CloseDialogs)
                }
                if (courseDetailState.showBottomSheetOptions) {
                    onEventSent(CourseDetailContract.Event.SetBottomSheetOptionsState)
                }
            }

            else -> {/*do nothing*/
            }
        }
    }

    // Observe whether any bottom sheet content is requested
    LaunchedEffect(courseDetailState.showTermsConditionsSheet || courseDetailState.showCourseDetailsDialog || courseDetailState.showBottomSheetOptions) {
        // The effect is keyed on the combined boolean, so it runs again only when that value
        // flips. Going from no request to any request shows the sheet once, and switching between
        // requests while one is still set does not re-trigger it.
        if (courseDetailState.showTermsConditionsSheet || courseDetailState.showCourseDetailsDialog || courseDetailState.showBottomSheetOptions) {
            // show bottom sheet
            showBottomSheetState(coroutineScope, sheetState)
        }
    }
    LaunchedEffect(courseDetailState.downloadProgress) {
    }


    //Handle clicks
    // Observe changes to shouldShowCourseDetailsPage in MainActivityState
    LaunchedEffect(mainActivityState.shouldShowCourseDetailsPage) {
        // This is a one-shot request from the main activity. The flag is reset by sending false
        // before navigating. If `selectedCourseModel` is null, nothing is sent, so the flag stays
        // true.
        if (mainActivityState.shouldShowCourseDetailsPage) {
            mainActivityState.selectedCourseModel?.run {
                eventSent(
                    MainActivityEvents.ShouldShowCourseDetailsPage(
                        shouldShowCourseDetailsPage = false, this
                    )
                )
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = this.id,
                        org = this.org,
                        isGateway = this.isGateway
                    )
                )
            }
        }
    }

    // Observe changes to isEnrollCourseClicked in MainActivityState
    LaunchedEffect(mainActivityState.isEnrollCourseClicked) {
        // An enrol click made elsewhere in the app is forwarded with `enrollCourseId`, and the
        // main activity flag is then reset so the effect does not fire again for the same click.
        if (mainActivityState.isEnrollCourseClicked) {
            onEventSent(
                CourseDetailContract.Event.EnrollMoreCourseItem(
                    selectedCourseId = mainActivityState.enrollCourseId
                )
            )
            eventSent(
                MainActivityEvents.CourseEnroll(
                    isEnrollCourseClicked = false
                )
            )
        }
    }

    LaunchedEffect(courseDetailState.isMoreCourseEnrollSuccessful) {
        // Runs only when the enrolment succeeded and a course is selected. It updates the click
        // state, then reloads the more-learning list with the "en" argument.
        if (courseDetailState.isMoreCourseEnrollSuccessful && mainActivityState.selectedCourseModel != null) {
            onEventSent(CourseDetailContract.Event.UpdateOnClickState)
            onEventSent(CourseDetailContract.Event.MoreLearningProgrammeCourses("en"))
        }
    }

    LaunchedEffect(mainActivityState.shouldShowOrganizationDetailsPage) {
        // Follows the same reset-then-navigate pattern as the course detail request, opening the
        // partner page for the selected course's `org`.
        if (mainActivityState.shouldShowOrganizationDetailsPage) {
            mainActivityState.selectedCourseModel?.run {
                eventSent(
                    MainActivityEvents.ShouldShowOrganizationDetailsPage(
                        shouldShowOrganizationDetailsPage = false, this
                    )
                )
                navigator.navigate(PartnerScreenDestination(org = this.org))
            }
        }
    }

    // Observe changes to shouldShareCourse in MainActivityState
    LaunchedEffect(mainActivityState.shouldShareCourse) {
        if (mainActivityState.shouldShareCourse) {
            mainActivityState.selectedCourseModel?.run {
                // Gateway courses get an extra source query parameter; otherwise the link differs
                // only by course id.
                val shareCourseLink =
                    if (this.isGateway) "https://learning.example/coursewares/${this.id}?source=gateway"
                    else "https://learning.example/coursewares/${this.id}"
                shareCourse(context = context, shareCourseLink)
                // The share flag is reset only after the share call, and only when a selected
                // course exists.
                eventSent(
                    MainActivityEvents.ShouldShareCourse(
                        shouldShareCourse = false, this
                    )
                )
            }
        }
    }

    // The sheet content is stacked in one column, so if more than one request flag is true at
    // once, their sections render together in this order.
    CourseDetailBottomSheet(sheetContentItem = {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            if (courseDetailState.showTermsConditionsSheet) {
                // When the learning-space summary or its terms are null, this flag adds no
                // content, although the sheet is still shown.
                courseDetailState.learningSpaceCourseSummary?.termsAndConditions?.let { partnerTermsAndConditions ->
                    //Display TermsAndConditionsSheet UI as bottomSheetContent
                    PartnerTermsAndConditionsModalSheet(partnerTermsAndConditions) {
                        hideBottomSheetState(coroutineScope, sheetState)
                    }
                }
            }
            if (courseDetailState.showCourseDetailsDialog) {
                // `credentialsCount` is always 0 here, and `language` uses the enum name of the
                // course language.
                CourseDetailDialogContent(iconClose = R.drawable.ic_alert_close,
                    dismissTextId = R.string.general_dismiss,
                    onDismissAction = {
                        hideBottomSheetState(coroutineScope, sheetState)
                    },
                    modulesCount = totalSections,
                    assessmentCount = totalQuizzes,
                    credentialsCount = 0,
                    effortTime = totalEffort,
                    language = model.language.name)
            }
            if (courseDetailState.showBottomSheetOptions) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // `ShareCourseAction` is called with the course and context, and the value it
                    // returns is invoked with the clicked row's title.
                    BottomSheetListItem(icon = R.drawable.ic_share,
                        title = stringResource(R.string.course_bottom_sheet_share),
                        color = black70,
                        onItemClick = {
                            ShareCourseAction(model, context)(it)
                        })
                    // Deleting a download is offered only when the offline state is exactly
                    // DOWNLOADED, not while a download is in progress.
                    if (courseDetailState.courseOfflineState == CourseOfflineState.DOWNLOADED) {
                        BottomSheetListItem(
                            icon = AcademyIcon.downloadedCourseDelete,
                            title = stringResource(R.string.course_bottom_sheet_delete_download),
                            color = red100,
                            onItemClick = {
                                DeleteOfflineCourseAction(onEventSent, coroutineScope, sheetState)(it)
                            })
                    }
                    // Unenrolling needs a connection and a course whose status is START_LEARNING
                    // or STARTING_SOON; other statuses show no unenrol row.
                    if (courseDetailState.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                        if (model.status == CourseStatus.START_LEARNING ||
                            model.status == CourseStatus.STARTING_SOON
                        ) {
                            BottomSheetListItem(
                                icon = R.drawable.ic_unenroll,
                                title = stringResource(R.string.course_bottom_sheet_unenroll),
                                color = red100,
                                onItemClick = {
                                    OpenUnEnrollAlertAction(onEventSent)(it)
                                })
                        }
                    }
                }
            }
        }
    },
        sheetState = sheetState,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(blue05),
                contentAlignment = Alignment.TopStart
            ) {
                // The bottom bar with the main course action is composed only while `onClick` in
                // the detail state is true.
                Scaffold(
                    scaffoldState = scaffoldState, topBar = {
                        CourseDetailHeaderSection(
                            state = courseDetailState,
                            course = model,
                            onEventSent = onEventSent,
                            titleVisibility = isTitleVisible,
                            isBackPress = isBackPress,
                            tabsVisibility = isTabsVisible,
                        )
                    }, bottomBar = {
                        if (courseDetailState.onClick) {
                            CourseDetailBottomSection(
                                state = courseDetailState,
                                mainActivityState = mainActivityState,
                                course = model,
                                onEventSent = onEventSent,
                                navigator = navigator
                            )
                        }
                    }, content = { padding ->
                        SuccessDetailContentLambda(
                            listState = listState,
                            course = model,
                            credentialsCount = 0,
                            modulesCount = totalSections,
                            unitsCount = totalQuizzes,
                            effortTime = totalEffort,
                            state = courseDetailState,
                            onEventSent = onEventSent,
                            navigator = navigator,
                            context = context,
                            eventSent
                        )(padding)
                    })
            }

        })
    //Enrolled Alert Dialog
    EnrolledSuccessAlertDialog(dialogOpened = courseDetailState.showDialogEnroll,
        onCloseDialog = {
            onEventSent(CourseDetailContract.Event.CloseDialogsWithRefreshState(true))
        },
        icon = R.drawable.ic_enrolled_success,
        iconClose = R.drawable.ic_alert_close,
        titleId = R.string.course_enrolled_alert_title,
        contentText = R.string.course_enrolled_alert_message,
        onAction = {
            onEventSent(CourseDetailContract.Event.CloseDialogsWithRefreshState(true))
            if (model.status != CourseStatus.NO_MODULES) {
                // Prefers the first incomplete sequence, then the first sequence at all, and
                // finally an empty id when the course has no sequences.
                val sequenceId = firstIncompleteSequence?.id ?: firstSequence?.id ?: ""
                // The dialog is closed with refresh requested before opening the reader. Courses
                // with status NO_MODULES stay on this screen.
                navigator.navigate(
                    CourseReaderScreenDestination(
                        courseId = model.courseId,
                        sequenceId = sequenceId,
                        courseStatus = model.status,
                        unitId = ""
                    )
                )
            }
        },
        onDismissAction = {
            onEventSent(CourseDetailContract.Event.CloseDialogsWithRefreshState(true))
        })
    // Keyed on `isVleNewUser`, so the walkthrough launch happens once per change of that flag to
    // true, and never for courses with no modules.
    LaunchedEffect(courseDetailState.isVleNewUser) {
        if (courseDetailState.isVleNewUser && model.status != CourseStatus.NO_MODULES) {
            val sequences = model.sections.flatMap { it.sequences }
            val sequence = sequences.firstOrNull { it.complete == false }
                ?: sequences.first() // Get first sequence if all sequences are completed
            // The unit id is the first incomplete unit of the chosen sequence, or an empty string
            // when all its units are complete.
            eventSent(
                MainActivityEvents.SetFirstCourseLaunchMainActivity(
                    model.courseId, model.title, sequence.id,
                    model.status, sequence.units.firstOrNull { !it.complete }?.id ?: ""
                )
            )
            // `launchSingleTop` keeps a second walkthrough from being pushed if one is already on
            // top of the back stack.
            navigator.navigate(WalkThroughIntroScreenDestination) {
                launchSingleTop = true
            }
        }
    }
    //UnEnroll Alert Dialog
    UnEnrollAlertDialog(dialogOpened = courseDetailState.showDialogUnEnrollAlert,
        onCloseDialog = {
            onEventSent(CourseDetailContract.Event.CloseDialogs)
        },
        icon = R.drawable.ic_info,
        iconClose = R.drawable.ic_alert_close,
        titleId = R.string.unenroll_alert_title,
        contentText = R.string.unenroll_alert_content,
        buttonTextId = R.string.course_unenroll_title,
        dismissTextId = R.string.general_dismiss,
        onAction = {
            onEventSent(CourseDetailContract.Event.Unroll)
        },
        onDismissAction = {
            // User chose not to unenroll, display course details
            onEventSent(CourseDetailContract.Event.CloseDialogs)
        })
    //UnEnroll Alert successfully
    UnEnrollSuccessDialog(dialogOpened = courseDetailState.showDialogUnEnroll,
        icon = R.drawable.ic_success_unenrolled,
        iconClose = R.drawable.ic_alert_close,
        titleId = R.string.unenroll_success_title,
        contentText = R.string.unenroll_success_content,
        buttonTextId = R.string.course_unenroll_success_button,
        onAction = {
            onEventSent(CourseDetailContract.Event.CloseDialogsWithRefreshState(true))
            navigator.navigate(DiscoveryListScreenDestination)
        },
        onDismissAction = {
            onEventSent(CourseDetailContract.Event.CloseDialogsWithRefreshState(true))
        })
}

// Expands the bottom sheet from the given scope
@OptIn(ExperimentalMaterialApi::class)
fun showBottomSheetState(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // `show` suspends until the sheet animation ends, so it runs in a launched coroutine and this
    // function returns at once.
    coroutineScope.launch {
        sheetState.show()
    }
}

// Hides the bottom sheet from the given scope
@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheetState(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // Like the show helper, `hide` suspends through its animation, so the call is launched and
    // returns at once.
    coroutineScope.launch {
        sheetState.hide()
    }
}

//BottomSheet Custom Item
@Composable
fun BottomSheetListItem(
    @DrawableRes icon: Int, title: String, onItemClick: (String) -> Unit, color: Color
) {
    // The whole 80 dp row is the click target. The click passes the displayed title, so handlers
    // receive the localized string rather than an id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(title) }
            .height((80).dp)
            .background(Color.White)
            .padding(start = 27.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the title text beside it labels the row;
        // both use the same tint.
        Icon(
            painter = painterResource(icon), contentDescription = null, tint = color
        )

        Spacer(modifier = Modifier.width(20.dp))

        Text(
            text = title, color = color, fontSize = 18.sp, fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Deep-link pattern with a courseId placeholder; the non-gateway share link above uses the same
 * path.
 */
const val DEEPLINK_COURSE_DETAIL_URI = "https://learning.example/coursewares/{courseId}"

/**
 * A null list state yields false. Otherwise the result is true only at the very top: first item
 * showing with a scroll offset below 10 px, so an offset of 9 gives true and 10 gives false.
 */
private fun LazyListState?.shouldAnimateHeader() =
    this?.run {
        firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset < 10
    } ?: false
