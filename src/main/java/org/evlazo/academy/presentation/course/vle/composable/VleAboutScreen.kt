/*
 * Shows a course's "about" page inside the course reader, with a bottom sheet for the course
 * detail summary. VleAboutScreen gets the view model, the result navigator and the activity-wide
 * overlay state, and passes plain values and callbacks to VleAboutContent. VleAboutContent takes
 * counts and labels from CourseReaderContract.State. It sends user actions back as
 * CourseReaderContract events through onEvent, and returns a tapped unit's SequenceUnitId to the
 * previous destination. The back handler, the sheet's dismiss button and the detail-dialog
 * callback all share one ModalBottomSheetState, and the sheet reaching Hidden sends
 * SetMenuItem(false).
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.LocalIsMediumScreen
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation.course.about.AboutSheetTopBar
import org.evlazo.academy.presentation.course.about.CourseDetailContent
import org.evlazo.academy.presentation.course.composable.CourseDetailDialogContent
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.presentation.course.vle.CourseReaderViewModel
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

/**
 * Entry point that connects the view model and navigators to the content composable below.
 */
@Composable
fun VleAboutScreen(
    model: CourseReaderViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<SequenceUnitId>,
    mainActivityViewModel: MainActivityViewModel
) {
    // Sheet hide and show are suspend calls, so click and back handlers launch them in this scope.
    val coroutineScope = rememberCoroutineScope()
    val modalSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Only isLandscape is read from the overlay state.
    val overlayState = mainActivityViewModel.hasOverlayState.value
    val isSmallScreen = LocalIsMediumScreen.current
    //back press: hide the sheet if it is shown, then navigate back
    BackHandler {
        // The hide is launched but not awaited, so the back navigation below happens in the same
        // press whether or not the sheet was open.
        if (modalSheetState.isVisible) {
            coroutineScope.launch {
                modalSheetState.hide()
            }
        }
        resultNavigator.navigateBack(true)
    }


    VleAboutContent(
        courseReaderState = model.state,
        isDeviceInLandScape = overlayState.isLandscape,
        isSmallScreen = isSmallScreen,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        onEvent = model::handleEvents,
        sendResult = resultNavigator::navigateBack,
        onBack = { resultNavigator.navigateBack(true) }

    )
}

/**
 * Holds no state of its own apart from the remembered list state. Everything else comes from
 * courseReaderState, and changes go out through onEvent, sendResult and onBack.
 */
@Composable
fun VleAboutContent(
    courseReaderState: CourseReaderContract.State,
    isDeviceInLandScape: Boolean,
    isSmallScreen: Boolean,
    coroutineScope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
    onEvent: (CourseReaderContract.Event) -> Unit,
    sendResult: (SequenceUnitId) -> Unit,
    onBack: () -> Unit
) {
    val courseDetails = courseReaderState.courseDetail
    // With no course detail loaded, the counts fall back to 0 and the labels to empty strings.
    val sectionSize = courseDetails?.sections?.size ?: 0
    val estimatedTime = courseDetails?.effortTime ?: ""
    val courseLanguage = courseDetails?.language?.name ?: ""
    // Counts units across all sections and sequences whose type is one of the four listed. For
    // example, one section with a sequence of three units (PROBLEM, QUIZZ and one other type)
    // gives 2.
    val extraSectionProblemSize = courseDetails?.sections?.flatMap { section ->
        section.sequences.flatMap { sequence ->
            sequence.units.filter { unit ->
                unit.type in listOf(
                    CourseUnitType.PROBLEM,
                    CourseUnitType.ASSESSMENT,
                    CourseUnitType.LIBRARY_CONTENT,
                    CourseUnitType.QUIZZ
                )
            }
        }
    }?.size ?: 0

    val userProfilePic = courseReaderState.userProfilePic
    val aboutListState = rememberLazyListState()
    // Example: item 0 scrolled by 9 px keeps this true. At 10 px, or once item 1 is first, it
    // turns false.
    val isTitleTextVisible by remember {
        derivedStateOf {
            // Recomputed on every scroll, but derivedStateOf makes readers recompose only when the
            // result flips. While this is true the top bar gets no title. Once the list scrolls
            // past the top of its first item, the course title shows in the bar.
            aboutListState.firstVisibleItemIndex == 0 && aboutListState.firstVisibleItemScrollOffset < 10
        }
    }
    val isTabsVisible by remember {
        derivedStateOf {
            // Tabs appear once at least six items have scrolled past: index 5 gives false, index 6
            // gives true.
            aboutListState.firstVisibleItemIndex>= 6
        }
    }


    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val dialogCornerShape =
        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    // Reset the menu items whenever the sheet becomes hidden
    val sheetState = modalSheetState.currentValue
    // Keyed on the settled sheet value, so the effect restarts on each change. Because the sheet
    // starts Hidden, SetMenuItem(false) is also sent once when the screen first composes.
    LaunchedEffect(key1 = sheetState) {
        if (sheetState == ModalBottomSheetValue.Hidden)
            onEvent(
                CourseReaderContract.Event.SetMenuItem(
                    false
                )
            )
    }


    // The sheet repeats the page's section and unit counts, effort time and language. Its close
    // action only hides the sheet and sends no event.
    ModalBottomSheetLayout(
        sheetContent = {
            CourseDetailDialogContent(
                R.drawable.ic_alert_close,
                R.string.general_dismiss,
                {
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                },
                sectionSize,
                extraSectionProblemSize,
                0,
                estimatedTime,
                courseLanguage,
                false
            )
        },
        sheetState = modalSheetState,
        sheetShape = dialogCornerShape
    ) {
        // The title is null while the list is near the top, so the bar shows the course title only
        // after scrolling. Tab clicks here and in the body send the same UpdateCourseDetailTabs
        // event, so both tab rows follow the single courseDetailTab in state.
        Scaffold(
            topBar = {
                val courseDetailTabs = courseReaderState.courseDetailTabs
                val courseDetailTab = courseReaderState.courseDetailTab

                val title = if (!isTitleTextVisible)
                    courseDetails?.title else null
                AboutSheetTopBar(
                    isLandscape = isDeviceInLandScape,
                    tabsVisibility = isTabsVisible,
                    isSmallScreen = isSmallScreen,
                    tabList = courseDetailTabs,
                    courseDetailTab = courseDetailTab,
                    onTabClick = { courseDetailTab ->
                        onEvent(
                            CourseReaderContract.Event.UpdateCourseDetailTabs(
                                courseDetailTab
                            )
                        )
                    },
                    courseTitle = title,
                    onCloseClickHandler = onBack,
                    )

            },

        ) { paddingValues ->

            courseDetails?.apply {
                // The body renders only when courseDetail is non-null, and inside apply, this is
                // that detail and is passed as course.
                val courseDetailTabs = courseReaderState.courseDetailTabs
                val courseDetailTab = courseReaderState.courseDetailTab
                val courseOverview = courseReaderState.courseOverview
                val sectionExpandStateList =  courseReaderState.sectionExpandStateList
                CourseDetailContent(
                    paddingValues = paddingValues,
                    listState = aboutListState,
                    course = this,
                    credentialsCount = 0,
                    modulesCount = sectionSize,
                    unitsCount = extraSectionProblemSize,
                    effortTime = estimatedTime,
                    userProfilePicUrlString = userProfilePic,
                    isCourseDetailNavigation = false,
                    openCourseDetailsDialog = {
                        onEvent(
                            CourseReaderContract.Event.ShowCourseDetailDialog(
                                true
                            )
                        )
                        coroutineScope.launch {
                            // ShowCourseDetailDialog(true) goes to the view model first, then the
                            // sheet is shown. Hiding it later leads to the SetMenuItem(false)
                            // reset above.
                            modalSheetState.show()
                        }
                    },
                    onModulesUnitClick = { sendResult(it) },
                    tabList = courseDetailTabs,
                    courseDetailTab = courseDetailTab,
                    onTabClick = { courseDetailTab ->
                        onEvent(
                            CourseReaderContract.Event.UpdateCourseDetailTabs(
                                courseDetailTab
                            )
                        )
                    },
                    openBottomSheet = {},
                    popBack = {},
                    courseOverviewDataModel = courseOverview,
                    sectionExpandState = sectionExpandStateList,
                    onSectionSelected = { index->
                        onEvent(
                            CourseReaderContract.Event.OnSectionExpandClick(
                                index
                            )
                        )
                    }
                )
            }
        }

    }
}
