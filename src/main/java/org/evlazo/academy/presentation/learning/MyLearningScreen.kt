/*
 * Builds the Learning tab and the logic around it. MyLearningScreen reads MyLearningViewModel
 * state and the overlay state of MainActivityViewModel. It turns navigation results into refresh
 * events and lays out a Scaffold whose list body comes from MyLearningLazyColumnContent.
 * MyLearningCourseActions reacts to the flags that the main activity's course sheet raises and
 * handles each one once before resetting it. navigateToVLE chooses where opening a course leads.
 * The remaining composables draw the in-progress course row, the profile task list and the More
 * shortcuts, and pass clicks back through the callbacks they are given.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ShowEnrollAndUnEnrollSnackBar
import org.evlazo.academy.core.designsystem.course_card.VerticalCourseCardSkeletonLoaderComponent
import org.evlazo.academy.core.designsystem.topbars.CollapsibleLearningTopBar
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.dashboard.TextWithRightIcon
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.destinations.SearchScreenDestination
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The Learning tab: learner stats in the top bar, awards summary, in-progress courses, tasks and
 * the downloads / archived shortcuts.
 */
@Composable
fun MyLearningScreen(
    viewModel: MyLearningViewModel = hiltViewModel(),
    model: MainActivityViewModel,
    nav: DestinationsNavigator,
    courseResultRecipient: ResultRecipient<CourseReaderScreenDestination, CourseNavigationResult?>,
    learningListResultRecipient: ResultRecipient<MyLearningListScreenDestination, MyLearningNavigationResult?>,
    resultRecipient: ResultRecipient<SearchScreenDestination, MyLearningNavigationResult?>,
) {
    // Both states are read on every recomposition, so a change in either view model redraws the
    // screen with current values.
    val state = viewModel.state
    val mainState = model.hasOverlayState.value
    val listState = rememberLazyListState()
    // derivedStateOf notifies readers only when the boolean result changes, so the top bar is not
    // recomposed on every scroll pixel.
    val isNotScrolling by remember {
        derivedStateOf {
            // Counts as not scrolling while item 0 is first and shifted under 50 pixels. For
            // example, offset 49 on item 0 gives true, while offset 50, or any later item, gives
            // false.
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < 50
        }
    }
    // rememberUpdatedState gives the list content State objects rather than plain booleans, so the
    // content reads the current flag each time instead of the value it was built with.
    val courseLoading = rememberUpdatedState(state.isEnrolledCoursesLoading)
    val isLoading = rememberUpdatedState(state.isLoading)
    // Any status other than DISCONNECTED counts as connected.
    val isNetworkConnected = state.networkConnectionStatus != NetworkConnectionStatus.DISCONNECTED

    // A reader result refreshes all courses only when it explicitly asks for it. A cancelled
    // navigation or a null value is ignored.
    courseResultRecipient.onNavResult { result ->
        if (result is NavResult.Value && result.value?.isCourseRefreshRequired == true) {
            viewModel.onEvent(MyLearningContract.Event.RefreshCourses())
        }
    }
    // The refresh forwards the result's typeOfSection, which may be null, so the view model is
    // told which section the list screen changed.
    learningListResultRecipient.onNavResult { result ->
        if (result is NavResult.Value && result.value?.isSectionRefreshRequired == true) {
            viewModel.onEvent(MyLearningContract.Event.RefreshCourses(result.value?.typeOfSection))
        }
    }
    // Search returns the same result type as the list screen and is handled identically.
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Value && result.value?.isSectionRefreshRequired == true) {
            viewModel.onEvent(MyLearningContract.Event.RefreshCourses(result.value?.typeOfSection))
        }
    }

    // Runs on first composition and again each time the connectivity flag flips. It reinitialises
    // without forcing a refresh and sets the bottom bar state to true.
    LaunchedEffect(key1 = mainState.hasNetworkConnection) {
        viewModel.onEvent(MyLearningContract.Event.ReInit(forceRefresh = false))
        model.onEvent(MainActivityEvents.UpdateBottomNavBarState(true))
    }

    // Keyed on a constant, so UI-event collection starts once when the screen enters composition
    // and is cancelled when it leaves.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect(MyLearningNavigationCollector(nav, viewModel, model))
    }

    // Hands the names entered in the main activity's award-name step to this view model, then
    // resets the flag. The reset re-runs this effect, which finds the flag false and stops.
    LaunchedEffect(key1 = mainState.shouldUserDetail) {
        if (mainState.shouldUserDetail) {
            viewModel.onEvent(
                MyLearningContract.Event.UpdateAwardNameConfirmation(
                    mainState.updateFirstName,
                    mainState.updateLastName
                )
            )
            // If this reset were skipped, the flag would stay true and the same names would not be
            // sent again on a later confirmation, because the key would not change.
            model.onEvent(MainActivityEvents.UpdateAwardNameConfirmation(false))
        }
    }

    // Emits no UI and only hosts effects. Calling it here ties those effects to this screen's time
    // in composition.
    MyLearningCourseActions(viewModel = viewModel, mainActivityViewModel = model, navigator = nav)

    // Only the first awards summary reaches the list, and it is null when the list is empty.
    // Download rows follow the main activity's isDownloadEnabled flag.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CollapsibleLearningTopBar(
                isNetworkConnected = isNetworkConnected,
                isNotScrolling = isNotScrolling,
                isSummaryLoading = state.learnerSummaryLoading,
                timeSpent = state.timeSpentHours,
                contributions = state.totalContributions,
                assessments = state.completedAssessments,
                userProfile = state.userProfile,
                onSearchClick = SetExitRouteAndOpenSearch(model, nav),
                onProfileClick = OpenSettingsAction(nav)
            )
        },
        snackbarHost = {
            ShowEnrollAndUnEnrollSnackBar(
                snackBarHost = it,
                isUnEnrollSuccessful = state.isUnEnrollSuccessful,
                isUnEnrollFailed = state.isUnEnrollFailed,
                onDismiss = DismissMyLearningAction(viewModel)
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
            content = MyLearningLazyColumnContent(
                awardsSummaryModel = state.awardsSummaryList.firstOrNull(),
                isNetworkConnected = isNetworkConnected,
                viewModel = viewModel,
                archiveCount = state.archivedTotalCount,
                navigator = nav,
                isDownloadEnabled = mainState.isDownloadEnabled,
                courseCount = state.enrolledTotalCount,
                courses = state.enrolledCourses,
                courseLoading = courseLoading,
                mainActivityViewModel = model,
                isLoading = isLoading,
            )
        )
    }
}

/**
 * Answers the course sheet of MainActivity for a long-pressed My Learning course. Each flag is
 * cleared before it is acted on, so the next press starts it again.
 */
@Composable
private fun MyLearningCourseActions(
    viewModel: MyLearningViewModel,
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
) {
    // The context is taken from composition for the share call, which needs one.
    val context = LocalContext.current
    val courseState = mainActivityViewModel.hasOverlayState.value

    // Each handler is keyed on its own flag, so it reacts to the flag turning on; turning off
    // re-runs it as a no-op. If no course is selected, the flag stays set and nothing happens.
    LaunchedEffect(key1 = courseState.shouldShowCourseDetailsPage) {
        if (courseState.shouldShowCourseDetailsPage) {
            courseState.selectedCourseModel?.let { course ->
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldShowCourseDetailsPage(false, course)
                )
                // The sheet's shouldStartDownloading flag is passed through to the details
                // destination, along with the course id, org and gateway flag.
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        course.id,
                        course.org,
                        course.isGateway,
                        shouldStartDownloading = courseState.shouldStartDownloading
                    )
                )
            }
        }
    }

    LaunchedEffect(key1 = courseState.shouldShowOrganizationDetailsPage) {
        if (courseState.shouldShowOrganizationDetailsPage) {
            courseState.selectedCourseModel?.let { course ->
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldShowOrganizationDetailsPage(false, course)
                )
                // Opens the partner page for the selected course's org.
                navigator.navigate(PartnerScreenDestination(course.org))
            }
        }
    }

    LaunchedEffect(key1 = courseState.shouldShareCourse) {
        if (courseState.shouldShareCourse) {
            // Gateway courses share the link with an extra gateway source parameter. Unlike the
            // two navigation handlers, this flag is reset only after the share call.
            courseState.selectedCourseModel?.let { course ->
                shareCourse(
                    context,
                    if (course.isGateway) {
                        "https://learning.example/coursewares/${course.id}?source=gateway"
                    } else {
                        "https://learning.example/coursewares/${course.id}"
                    }
                )
                mainActivityViewModel.onEvent(MainActivityEvents.ShouldShareCourse(false, course))
            }
        }
    }

    LaunchedEffect(key1 = courseState.isUnEnrollCourseClicked) {
        if (courseState.isUnEnrollCourseClicked) {
            // Uses unEnrollCourseId rather than selectedCourseModel, so this handler runs even
            // when no course is selected. MY_LEARNING_SCREEN is sent as the originating screen
            // type.
            viewModel.onEvent(
                MyLearningContract.Event.UnEnroll(
                    MyLearningScreenType.MY_LEARNING_SCREEN,
                    courseState.unEnrollCourseId
                )
            )
            mainActivityViewModel.onEvent(MainActivityEvents.CourseUnEnroll(false))
        }
    }

    LaunchedEffect(key1 = courseState.shouldDeleteOfflineCourse) {
        if (courseState.shouldDeleteOfflineCourse) {
            courseState.selectedCourseModel?.let { course ->
                viewModel.onEvent(MyLearningContract.Event.DeleteOfflineCourse(course))
                mainActivityViewModel.onEvent(MainActivityEvents.ShouldDeleteOfflineCourse(false, course))
            }
        }
    }

    LaunchedEffect(key1 = courseState.shouldReviewCourse) {
        if (courseState.shouldReviewCourse) {
            courseState.selectedCourseModel?.let { course ->
                mainActivityViewModel.onEvent(MainActivityEvents.ShouldReviewCourse(false, course))
                viewModel.onEvent(MyLearningContract.Event.GetCourseDetails(course.id))
            }
        }
    }
}

/**
 * Opens a course from My Learning: a new VLE user gets the walk-through first; otherwise the
 * first sequence not yet complete opens in the reader, or the details page when there is none.
 */
fun navigateToVLE(
    navigator: DestinationsNavigator,
    isNewUser: Boolean,
    course: CourseDetailModel,
    navRoutesIdentifier: NavRoutesIdentifier,
    overlayEvent: (MainActivityEvents) -> Unit
) {
    // The exit route is set on every path, before any navigation.
    overlayEvent(MainActivityEvents.SetExitRoute(navRoutesIdentifier))
    // A NO_MODULES course is treated as having no sequences even if it has sections, which sends
    // it to the details page below.
    val sequences = if (course.status != CourseStatus.NO_MODULES) {
        course.sections.flatMap { section -> section.sequences }
    } else {
        emptyList()
    }
    // A new user goes to the walk-through only when there is something to open. With no sequences,
    // a new user falls through to the direct navigation.
    if (isNewUser && sequences.isNotEmpty()) {
        // Picks the first incomplete sequence, or the first sequence when all are complete. The
        // unit is that sequence's first incomplete unit, or an empty id when every unit is done.
        // For example, with [A complete, B not], B is chosen.
        val sequence = sequences.firstOrNull { !it.complete } ?: sequences.first()
        overlayEvent(
            MainActivityEvents.SetFirstCourseLaunchMainActivity(
                course.courseId, course.title, sequence.id,
                course.status, sequence.units.firstOrNull { !it.complete }?.id ?: ""
            )
        )
        // launchSingleTop stops a repeated tap from stacking a second walk-through screen on top.
        navigator.navigate(WalkThroughIntroScreenDestination) {
            launchSingleTop = true
        }
        return
    }
    // Unlike the walk-through path, there is no fallback to the first sequence here. A course
    // whose three sequences are all complete gives null and opens the details page.
    val singleItemId = sequences.firstOrNull { !it.complete }?.id
    // The same NavigateToVLE builder applies to either destination.
    navigator.navigate(
        if (singleItemId != null)
            CourseReaderScreenDestination(course.courseId, singleItemId, course.status, "")
        else
            CourseDetailsScreenDestination(course.courseId, course.org),
        builder = NavigateToVLE
    )
}

/**
 * The in-progress row: a skeleton while loading, an empty message, or the course cards followed
 * by a "view all" tile.
 */
@Composable
fun EnrolledCourses(
    courseLoadState: Boolean,
    isNetworkConnected: Boolean,
    isDownloadEnabled: Boolean,
    courseCount: Int,
    inProgressCourses: List<CourseModel>,
    savedOfflineCourses: List<CourseModel>,
    onViewAll: () -> Unit,
    onLongPress: (CourseModel) -> Unit,
    onNavigationAndFetchDetails: (String) -> Unit,
) {
    // Offline, the row shows the saved offline courses instead of the in-progress ones. Both the
    // empty check and the card indices use this list.
    val visibleCourses = if (isNetworkConnected) inProgressCourses else savedOfflineCourses
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // onNavigate is null only when online with a course count of 0. Offline, view all
            // stays reachable whatever the count is.
            TextWithRightIcon(
                stringId = R.string.learning_enrolled_section_title,
                onNavigate = if (courseCount > 0 || !isNetworkConnected) onViewAll else null
            )
        }
        when {
            // Loading takes precedence over the other cases. The skeleton shows three placeholder
            // cards and cannot be scrolled.
            courseLoadState -> LazyRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                userScrollEnabled = false
            ) {
                // An empty item takes no space, but spacedBy still adds 16 dp after it, which
                // gives the row a leading inset.
                item { }
                items(3) { VerticalCourseCardSkeletonLoaderComponent() }
            }

            // Reached only when not loading. Online, an empty in-progress list shows this message
            // even if courseCount is above zero.
            visibleCourses.isEmpty() -> Text(
                text = stringResource(R.string.my_learning_continue_learning_empty_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray430)
            )

            else -> LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                item { }
                // Cards get the saved offline list only when downloads are enabled; otherwise they
                // get an empty list.
                val cardContent = OnlineModeListItemContent(
                    items = visibleCourses,
                    offlineCourses = if (isDownloadEnabled) savedOfflineCourses else emptyList(),
                    onCardLongPress = onLongPress,
                    onCardClick = onNavigationAndFetchDetails
                )
                // Indexes into visibleCourses, the same list handed to cardContent, so each index
                // maps to one card.
                items(visibleCourses.size) { index ->
                    with(cardContent) { Content(index) }
                }
                // The view-all tile shows only online and only when the total exceeds what is
                // shown. For example, a count of 12 with 5 visible adds it, while 5 of 5 does not.
                if (isNetworkConnected && courseCount > visibleCourses.size) {
                    item {
                        OnlineModeListTitleItem(
                            onTitleNavClick = onViewAll,
                            shape = RoundedCornerShape(16.dp)
                        )
                    }
                }
                // Trailing spacer, matching the leading one.
                item { }
            }
        }
    }
}

/**
 * The tasks that complete a learner's profile; each shows only while its flag is set.
 */
@Composable
fun MyLearningTasksList(
    shouldMyTaskProfile: Boolean = true,
    shouldMyTaskSyllabus: Boolean = true,
    shouldMyTaskCompletion: Boolean = true,
    shouldMyTaskProfileUrl: Boolean = true,
    shouldMyTaskLearnInterests: Boolean = true,
    onLearningInterest: () -> Unit = NoOpLearningInterestClick,
    onGeneralInformation: () -> Unit = NoOpGeneralInformationClick,
    onDiscoveryList: () -> Unit = NoOpDiscoveryListClick,
    onAwardNameConfirmation: () -> Unit = NoOpAwardNameConfirmationClick,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        TextWithRightIcon(stringId = R.string.learning_tasks_title)
        // Every flag defaults to true, so a caller that passes none gets all five tasks. The two
        // enroll tasks both open the discovery list.
        if (shouldMyTaskProfile)
            MyTasksItem(
                R.string.learning_tasks_enroll_first_title,
                R.string.learning_tasks_enroll_description,
                onDiscoveryList
            )
        if (shouldMyTaskSyllabus)
            MyTasksItem(
                R.string.learning_tasks_enroll_next_course_title,
                R.string.learning_tasks_enroll_next_course_description,
                onDiscoveryList
            )
        if (shouldMyTaskCompletion)
            MyTasksItem(
                R.string.learning_tasks_awards_title,
                R.string.learning_tasks_awards_description,
                onAwardNameConfirmation
            )
        if (shouldMyTaskProfileUrl)
            MyTasksItem(
                R.string.learning_tasks_profile_title,
                R.string.learning_tasks_profile_description,
                onGeneralInformation
            )
        if (shouldMyTaskLearnInterests)
            MyTasksItem(
                R.string.learning_tasks_interests_title,
                R.string.learning_tasks_interests_description,
                onLearningInterest
            )
    }
}

@Composable
private fun MyTasksItem(titleId: Int, descriptionId: Int, onClick: () -> Unit = NoOpTaskClick) {
    // customRippleEffect comes before padding, so its touch area includes the 8 dp vertical
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(titleId),
            style = AcademyTextStyles.textStyleLabelMedium(color = gray700, textAlign = TextAlign.Start)
        )
        Text(
            text = stringResource(descriptionId),
            style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray430)
        )
    }
}

/**
 * The "More" shortcuts: downloads (when enabled) and archived courses, each with its count.
 */
@Composable
fun MoreList(
    archiveCount: Int,
    isDownload: Boolean,
    downloadCount: Int,
    onMoreItemClick: (MoreLearningSectionsItemType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        TextWithRightIcon(stringId = R.string.my_learning_section_more)
        // The when below has no else branch. Adding a new entry to MoreLearningSectionsItemType
        // therefore stops compiling until the entry gets a count.
        MoreLearningSectionsItemType.entries.forEach { itemType ->
            val count = when (itemType) {
                // Downloads counts as 0 when disabled, so the check below hides the row.
                MoreLearningSectionsItemType.Downloads -> if (isDownload) downloadCount else 0
                MoreLearningSectionsItemType.Archived -> archiveCount
            }
            // Rows with a zero count are skipped. For example, an archiveCount of 0 leaves the
            // Archived row out.
            if (count > 0)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .customRippleEffect(onClick = { onMoreItemClick(itemType) })
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(itemType.iconId),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // The count follows the title in parentheses, so an archive count of 3 adds "
                    // (3)" to the title.
                    Text(
                        text = "${stringResource(itemType.titleId)} ($count)",
                        style = AcademyTextStyles.textStyleLabelMedium(color = gray700, textAlign = TextAlign.Start)
                    )
                }
        }
    }
}
