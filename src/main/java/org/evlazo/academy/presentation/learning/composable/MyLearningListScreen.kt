/*
 * Shows a paged list of the user's courses for one course stage, with a stage title, a result
 * count and a back arrow. It also links shared overlay state in MainActivityViewModel to this
 * screen's MyLearningViewModel. Each overlay flag (details, organization, share, unenroll, offline
 * delete, review) is watched by its own LaunchedEffect. That effect acts on the flag and sends an
 * event that sets it back to false, so the same action can fire again later. Results from the
 * reader screen can reload the paged courses, and navigationBack tells the caller screen whether
 * its section needs a refresh.
 */
package org.evlazo.academy.presentation.learning.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ShowEnrollAndUnEnrollSnackBar
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._common.ui.gray370
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.dashboard.PaddedColumnLoader
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningScreenType
import org.evlazo.academy.presentation.learning.MyLearningViewModel
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Entry composable. It wires navigation results, view model events, connectivity and overlay flags
 * into the effects below, then lays out a Scaffold holding the top bar, the count line and
 * LearningList.
 */
@Composable
fun MyLearningListScreen(
    model: MyLearningViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
    updateList: ResultRecipient<CourseReaderScreenDestination, CourseNavigationResult>,
    resultNavigator: ResultBackNavigator<MyLearningNavigationResult>
) {

    // A canceled result is ignored. A returned value reloads the paged courses only when
    // isCourseRefreshRequired is true, so coming back from the reader without changes leaves the
    // list as it is.
    updateList.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                if (result.value.isCourseRefreshRequired) {
                    model.onEvent(MyLearningContract.Event.UpdatePaginatedCourses)
                }
            }
        }
    }

    // The collector gets a scope tied to this composition, so coroutines it starts are cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The constant key starts collection once when the screen enters composition and keeps it
    // running across recompositions rather than restarting it.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect(NavigationCollector(
            scope = coroutineScope,
            navigator = navigator,
            viewModel = model,
            mainActivityViewModel = mainActivityViewModel
        ))
    }

    // Reading the State value subscribes this composition to it, so a connectivity change
    // recomposes the screen and gives the effect below a new key.
    val networkState =
        mainActivityViewModel.hasOverlayState.value.hasNetworkConnection

    // Runs on first composition and again each time connectivity flips. For example, going from
    // offline to online sends ReInit(forceRefresh = false), while going offline sends nothing.
    LaunchedEffect(key1 = networkState) {
        if (networkState) {
            model.onEvent(MyLearningContract.Event.ReInit(forceRefresh = false))
        }
    }
    val myLearningState = model.state

    // Turned into text for the "results found" line in the Scaffold body.
    val total = myLearningState.listTotalCount.toString()

    // Any stage other than the four listed, or a null stage, gives an empty title.
    val title = when (myLearningState.typeOfScreen) {
        CourseStages.IN_PROGRESS -> stringResource(id = R.string.learning_enrolled_section_title)
        CourseStages.STARTING_SOON -> stringResource(id = R.string.my_learning_section_starting_soon)
        CourseStages.COMPLETED -> stringResource(id = R.string.my_learning_section_completed)
        CourseStages.ARCHIVED -> stringResource(id = R.string.my_learning_section_archived)
        else -> ""
    }

    val myLearningListLazyListState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()

    // Snapshot of the overlay state for this composition; the keyed effects below restart whenever
    // one of its flags changes.
    val courseState =
        mainActivityViewModel.hasOverlayState.value

    // A first back press closes an open bottom sheet instead of leaving. If the sheet flag is set
    // but bottomSheetType is null, the let block is skipped and the press does nothing. Otherwise
    // the screen leaves and reports its result through navigationBack.
    BackHandler {
        if (courseState.shouldShowBottomSheet) {
            courseState.bottomSheetType?.let {
                mainActivityViewModel.onEvent(
                    MainActivityEvents.UpdateBottomSheetState(
                        shouldShowBottomSheet = false,
                        bottomSheetType = it
                    )
                )
            }
        } else {
            navigationBack(
                resultNavigator = resultNavigator,
                viewModel = model
            )
        }
    }

    val context = LocalContext.current
    // The flag is reset before navigating, so returning to this screen does not open the details
    // page again.
    LaunchedEffect(key1 = courseState.shouldShowCourseDetailsPage) {
        if (courseState.shouldShowCourseDetailsPage) {
            // Read before the reset event, which sends shouldStartDownloading = false. The
            // destination therefore gets the value that was requested, not the cleared one.
            val shouldStartDownloading = courseState.shouldStartDownloading
            // When no course is selected, the flag stays true and nothing happens until the key
            // changes.
            courseState.selectedCourseModel?.let { courseModel ->
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldShowCourseDetailsPage(
                        shouldShowCourseDetailsPage = false,
                        selectedCourseModel = courseModel,
                        shouldStartDownloading = false
                    )
                )
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseModel.id,
                        courseModel.org,
                        courseModel.isGateway,
                        shouldStartDownloading = shouldStartDownloading
                    )
                )
            }
        }
    }

    // Same reset-then-navigate order as the details effect, opening the partner screen for the
    // selected course's org.
    LaunchedEffect(key1 = courseState.shouldShowOrganizationDetailsPage) {
        if (courseState.shouldShowOrganizationDetailsPage) {
            courseState.selectedCourseModel?.let { course ->
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldShowOrganizationDetailsPage(
                        shouldShowOrganizationDetailsPage = false,
                        selectedCourseModel = course
                    )
                )
                navigator.navigate(PartnerScreenDestination(course.org))
            }
        }
    }

    // Builds the course link from its id and adds a gateway source query parameter when
    // course.isGateway is true. It opens the share flow and only then clears the flag; the
    // selected course is kept.
    LaunchedEffect(key1 = courseState.shouldShareCourse) {
        if (courseState.shouldShareCourse) {
            courseState.selectedCourseModel?.let { course ->
                val url = if (course.isGateway) {
                    "https://learning.example/coursewares/${course.id}?source=gateway"
                } else {
                    "https://learning.example/coursewares/${course.id}"
                }
                shareCourse(context, url)
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldShareCourse(
                        shouldShareCourse = false,
                        selectedCourseModel = course
                    )
                )
            }
        }
    }

    // Takes the course id from unEnrollCourseId, not selectedCourseModel, so this effect has no
    // null-selection guard. It tags the request with the list screen type, then clears the click
    // flag.
    LaunchedEffect(key1 = courseState.isUnEnrollCourseClicked) {
        if (courseState.isUnEnrollCourseClicked) {
            model.onEvent(
                MyLearningContract.Event.UnEnroll(
                    myLearningScreenType = MyLearningScreenType.MY_LEARNING_LIST_SCREEN,
                    selectedCourseId = courseState.unEnrollCourseId
                )
            )
            mainActivityViewModel.onEvent(
                MainActivityEvents.CourseUnEnroll(
                    isUnEnrollCourseClicked = false
                )
            )
        }
    }

    // Forwards the selected model to the view model for offline deletion, then clears the flag
    // while keeping the selection.
    LaunchedEffect(key1 = courseState.shouldDeleteOfflineCourse) {
        if (courseState.shouldDeleteOfflineCourse) {
            courseState.selectedCourseModel?.let { courseModel ->
                model.onEvent(
                    MyLearningContract.Event.DeleteOfflineCourse(
                        deletedOfflineCourse = courseModel
                    )
                )
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldDeleteOfflineCourse(
                        shouldDeleteOfflineCourse = false,
                        selectedCourseModel = courseModel
                    )
                )
            }
        }
    }

    // Clears the review flag first, then asks the view model for the selected course's details by
    // id.
    LaunchedEffect(key1 = courseState.shouldReviewCourse) {
        if (courseState.shouldReviewCourse) {
            courseState.selectedCourseModel?.let { courseModel ->
                mainActivityViewModel.onEvent(
                    MainActivityEvents.ShouldReviewCourse(
                        shouldReviewCourse = false,
                        selectedCourseModel = courseModel
                    )
                )
                model.onEvent(
                    MyLearningContract.Event.GetCourseDetails(
                        courseModel.id
                    )
                )
            }
        }
    }

    // The top bar's back arrow calls navigationBack directly and skips the bottom-sheet check that
    // the system back press makes.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            MyLearningListTopBar(
                title = title,
                navigationBackClick = {
                    navigationBack(
                        resultNavigator = resultNavigator,
                        viewModel = model
                    )
                }
            )
        },
        snackbarHost = { snackBarHost ->
            ShowEnrollAndUnEnrollSnackBar(
                snackBarHost,
                isUnEnrollSuccessful = myLearningState.isUnEnrollSuccessful,
                isUnEnrollFailed = myLearningState.isUnEnrollFailed,
                onDismiss = MyLearningListScreenDismissAction(viewModel = model)
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(
                    top = paddingValues.calculateTopPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The count comes from listTotalCount in the view model state, not from the number of
            // paging items loaded so far.
            Text(
                text = "$total ${stringResource(id = R.string.my_learning_results_found)}",
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                style = AcademyTextStyles.textStyleBodyMedium(
                    color = gray370,
                    textAlign = TextAlign.Start
                )
            )
            // Long-press and selection handlers are built as objects that capture the view model,
            // the navigator and the shared main view model.
            LearningList(
                state = myLearningListLazyListState,
                model = model,
                onCardLongPress = MyLearningListScreenCourseLongPress(
                    myLearningState = myLearningState,
                    viewModel = model,
                    mainActivityViewModel = mainActivityViewModel
                ),
                onCourseSelected = CourseSelectedLambda(
                    viewModel = model,
                    navigator = navigator,
                    mainActivityViewModel = mainActivityViewModel
                )
            )
        }
    }
}

/**
 * Hands the caller the refresh flag and the current stage's name. The name is null when no
 * stage is set.
 */
fun navigationBack(
    resultNavigator: ResultBackNavigator<MyLearningNavigationResult>,
    viewModel: MyLearningViewModel
) {
    // Reads the state at the moment back is pressed, so the refresh flag reflects everything
    // changed while this screen was shown.
    resultNavigator.navigateBack(
        MyLearningNavigationResult(
            isSectionRefreshRequired = viewModel.state.isLearningSectionRefreshRequired,
            typeOfSection = viewModel.state.typeOfScreen?.name
        )
    )
}

/**
 * Fixed-height elevated card holding a tappable back icon and the stage title.
 */
@Composable
fun MyLearningListTopBar(
    title: String,
    navigationBackClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        backgroundColor = Color.White,
        elevation = 5.dp,
    ) {
        Row(
            modifier = Modifier, verticalAlignment = Alignment.CenterVertically
        ) {
            // The click is attached through customRippleEffect before the padding, so the touch
            // area includes the 8.dp around the icon.
            Image(
                modifier = Modifier
                    .customRippleEffect(onClick = { navigationBackClick() })
                    .padding(8.dp),
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = null
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 56.dp end padding keeps the title from reaching the card's right edge.
                Text(
                    modifier = Modifier.padding(
                        end = 56.dp,
                    ),
                    text = title,
                    style = AcademyTextStyles.textStyleBodyRegular(
                        color = gray700,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }
}


/**
 * The view model's isLoading flag takes priority over paging state. Only when it is false does the
 * paging refresh state choose between a loader item and the course items.
 */
@Composable
private fun LearningList(
    state: LazyListState,
    model: MyLearningViewModel,
    onCardLongPress: (CourseModel) -> Unit,
    onCourseSelected: (String, String, Boolean) -> Unit,
) {
    // Built once and passed to every item, so each card spans 92% of the column's width.
    val modifier = Modifier
        .fillMaxWidth(fraction = 0.92f)
    // Collects the flow held in state; if the view model swaps paginatedList for a new flow, the
    // list collects the new one.
    val courses = model.state.paginatedList.collectAsLazyPagingItems()

    if (model.state.isLoading) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MyLearningPaddingLoader()
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = state,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While the first page, or a reload, is loading, a single loader item replaces the
            // course rows.
            if (courses.loadState.refresh is LoadState.Loading) {
                item {
                    PaddedColumnLoader()
                }
            } else {
                // An empty spacer item, together with the 16.dp spacedBy arrangement, leaves a gap
                // above the first card.
                item {
                    Spacer(modifier = Modifier)
                }
                // LearningListItemContent returns a function that is invoked with this item scope
                // and the index, rendering the course at that position.
                items(courses.itemCount) { index ->
                    LearningListItemContent(
                        courses = courses,
                        viewModel = model,
                        modifier = modifier,
                        onCardLongPress = onCardLongPress,
                        onCourseSelected = onCourseSelected
                    ).invoke(this, index)
                }
            }
            // Added after both branches, so a trailing load-state item is always present, whether
            // or not the refresh is still loading.
            item {
                LearningListLoadingItem(
                    courses = courses
                ).invoke(this)
            }
        }
    }
}

/**
 * Full-size column with a padded placeholder loader, shown while the view model reports isLoading.
 */
@Composable
fun MyLearningPaddingLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PaddedColumnLoader(15)
    }
}
