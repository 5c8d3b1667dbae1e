package org.evlazo.academy.presentation.course.vle

import android.content.pm.ActivityInfo
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.launch
import org.evlazo.academy.core.designsystem.util.LocalAppWindow
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.setStatusBarColor
import org.evlazo.academy.presentation._common.ui.black40
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.destinations.ProgressMainScreenDestination
import org.evlazo.academy.presentation.destinations.VleAboutScreenDestination
import org.evlazo.academy.presentation.destinations.VleModulesListScreenDestination

@Composable
fun CourseReaderScreen(
    model: CourseReaderViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    navigator: DestinationsNavigator,
    updateCourseUnit: ResultRecipient<VleModulesListScreenDestination, SequenceUnitId>,
    updateUnit: ResultRecipient<VleAboutScreenDestination, SequenceUnitId>,
    updateProgressUnit: ResultRecipient<ProgressMainScreenDestination, SequenceUnitId>,
    mainActivityViewModel: MainActivityViewModel
) {
    val mainActivityState = mainActivityViewModel.hasOverlayState.value
    val state = model.state
    val context = LocalContext.current

    val constructorImpl = 12.dp

    // The fail-assessment and content-blocked sheets must not be dismissed by swiping
    val disableAutoDismiss: Boolean =
        state.vleBottomSheetDialogTypes != VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog &&
        state.vleBottomSheetDialogTypes != VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked
    val coroutineScope = rememberCoroutineScope()
    // The initial value follows the state, so a sheet that was open when the screen was recreated
    // starts expanded. confirmValueChange returns disableAutoDismiss, so while the fail-assessment
    // or content-blocked sheet is up, swipe and scrim changes are refused. skipHalfExpanded makes
    // the sheet go straight between Hidden and Expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue =
            if (state.showBottomSheetDialog) {
                ModalBottomSheetValue.Expanded
            } else {
                ModalBottomSheetValue.Hidden
            },
            confirmValueChange = { disableAutoDismiss },
            skipHalfExpanded = true
        )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Adding the observer to a lifecycle that is already started replays ON_START at once, so
    // VLESessionStart also fires when the screen first appears. ON_STOP ends the session whenever
    // the app goes to the background.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    model.handleEvents(CourseReaderContract.Event.VLESessionStart)
                }

                Lifecycle.Event.ON_STOP -> {
                    model.handleEvents(CourseReaderContract.Event.VLESessionStop)
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the lifecycle owner changes or the screen leaves, so a
        // stale screen never sends session events.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Back is handled in priority order: first the main overlay, then an open sheet, then a
    // running timed assessment, and only then the exit-course dialog.
    BackHandler {
        if (mainActivityState.isVisible) {
            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.DismissMainActivity)
        } else if (modalBottomSheetState.isVisible) {
            // This branch covers every sheet except fail-assessment and content-blocked, and
            // closes it as a plain menu action.
            if(disableAutoDismiss) {
                model.handleEvents(CourseReaderContract.Event.SetMenuItem(isBackPressedClicked = false))
            } else {
                // The content-blocked sheet can only be closed with back, and it must be flagged
                // as dismissed.
                if(state.vleBottomSheetDialogTypes == VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked) {
                    model.handleEvents(CourseReaderContract.Event.SetMenuItem(isBackPressedClicked = true, dismissContentBlocked = true))
                }else {
                    // Only the fail-assessment sheet reaches here. Back closes it through its own
                    // event.
                    model.handleEvents(CourseReaderContract.Event.CloseFailingAssessment)
                }
            }
        } else if (state.isTimedAssessment
            && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            model.handleEvents(CourseReaderContract.Event.ExitTimedAssessment)
        } else {
            model.handleEvents(CourseReaderContract.Event.ShowExitCourseDialog)
        }
    }
    // Keyed on true, so it runs once per entry. It unlocks orientation so the reader can rotate.
    LaunchedEffect(true) {
        mainActivityViewModel.onEvent(
            MainActivityContract.MainActivityEvents.LockOrientationChange(
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            )
        )
    }

    LaunchedEffect(true) {
        model.uiEvent.collect { uiEvent ->
            handleSideEffect(uiEvent, navigator, state, mainActivityViewModel)
        }
    }

    val window = LocalAppWindow.current as Window
    val view = LocalView.current
    val mainActivityStateIsVisible = mainActivityState.isVisible
    val mainActivityStateIsLandscape = mainActivityState.isLandscape
    // Re-runs only when the orientation changes. Status bar icons are light in portrait and dark
    // in landscape, and the model is told the new orientation.
    LaunchedEffect(mainActivityStateIsLandscape) {
        setStatusBarColor(
            window,
            view,
            isLightIcons = !mainActivityStateIsLandscape
        )
        model.handleEvents(CourseReaderContract.Event.IsDeviceInLandScape(mainActivityState.isLandscape))
    }

    setStatusBarColor(
        window,
        view,
        isLightIcons = !mainActivityStateIsLandscape
    )
    model.handleEvents(CourseReaderContract.Event.IsDeviceInLandScape(mainActivityState.isLandscape))

    //Run only if it is new User
    LaunchedEffect(mainActivityState.isNewUserVLETour) {
        if (mainActivityState.isNewUserVLETour) {
            model.handleEvents(CourseReaderContract.Event.ShowScrollBehaviourSnackBar)
        }
    }

    val sheetState = modalBottomSheetState.currentValue
    // When the sheet reaches Hidden by itself (for example after a swipe) while the state still
    // wants it shown, the model is told to close it. This keeps the state and the sheet in step.
    LaunchedEffect(sheetState) {
        if (state.showBottomSheetDialog && sheetState == ModalBottomSheetValue.Hidden) {
            model.handleEvents(CourseReaderContract.Event.SetMenuItem(isBackPressedClicked = false))
        }
    }

    // The sheet animates to match showBottomSheetDialog each time the flag changes. onDispose also
    // hides the sheet when the screen leaves composition.
    DisposableEffect(state.showBottomSheetDialog,) {
        coroutineScope.launch {
            if(state.showBottomSheetDialog) {
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }
        onDispose {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }

    // The sheet is clipped with 12dp top corners. The card inside paints its own 16dp rounded
    // background.
    val shape = RoundedCornerShape(constructorImpl, constructorImpl, 0.dp, 0.dp)
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier
                    .shadow(
                        3.dp,
                        ambientColor = black40,
                        spotColor = black40
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                    ),
            ) {
                Column {
                    // Content is built only while the flag is set, so no dialog stays composed
                    // once the state asks to close.
                    if (state.showBottomSheetDialog) {
                        when (state.vleBottomSheetDialogTypes) {
                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitConfirmationSheetDialog -> {
                                // A running timed assessment always gets the exit popup, whatever
                                // the notation setting.
                                if (state.isTimedAssessment
                                    && state.timedAssessmentState == TimedAssessmentState.STARTED) {
                                    ExitCoursePopupSheetDialogUI(
                                        state = state,
                                        isLandscape = mainActivityState.isLandscape,
                                        isOverlayVisible = mainActivityStateIsVisible,
                                        modalBottomSheetState =
                                        ModalBottomSheetValue.Hidden,
                                        now = mainActivityState.showExitTimedConfirmationDialog,
                                        closeConfirm = { event -> model.handleEvents(event) },
                                    )
                                } else {
                                    // With notation enabled, leaving shows the content-finished
                                    // dialog instead of the plain exit popup.
                                    if (state.isNotationEnabled) {
                                        ContentFinishedDialogUI(
                                            state = state,
                                            isLandscape = mainActivityState.isLandscape,
                                            isOverlayVisible = mainActivityStateIsVisible,
                                            modalBottomSheetState =
                                            ModalBottomSheetValue.Hidden,
                                            onEventSent = { event -> model.handleEvents(event) },
                                        )
                                    } else {
                                        ExitCoursePopupSheetDialogUI(
                                            state = state,
                                            isLandscape = mainActivityState.isLandscape,
                                            isOverlayVisible = mainActivityStateIsVisible,
                                            modalBottomSheetState =
                                            ModalBottomSheetValue.Hidden,
                                            now = mainActivityState.showExitTimedConfirmationDialog,
                                            closeConfirm = { event -> model.handleEvents(event) },
                                        )
                                    }
                                }
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnsavedDataSheetDialog -> {
                                UnsavedNotesSheetDialogUI(
                                    state = state,
                                    onEventSent = { event -> model.handleEvents(event) },
                                    isUnsavedNotesDialogVisible = mainActivityState.isUnsavedNotesDialogVisible)
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> {
                                FailedQuizSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowOverlayDialog -> {
                                // In portrait the overlay sheet is always shown. In landscape it
                                // is shown only for the empty-cache refresh alert.
                                if (state.courseOfflineAlertDialog == CourseOfflineAlertDialog.CourseRefreshWithEmptyCache || !mainActivityState.isLandscape) {
                                    OverlayInformationSheetDialogUI(
                                        state = state,
                                        isLandscape = mainActivityState.isLandscape,
                                        sendEvent = {
                                            model.handleEvents(it)
                                        },
                                        dismissEvent = {
                                            model.handleEvents(CourseReaderContract.Event.UpdateOverlayDialogState(false))
                                        }
                                    )
                                }
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowMicroLearningSummarySheetDialog -> {
                                MicroLearningSummarySheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowMicroLearningSummaryAlreadySeenSheetDialog -> {
                                MicroLearningSummaryAlreadySeenDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowPreReqWarning -> {
                                PreReqWarningSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.BadgeLearnMoreBottomSheetDialog -> {
                                BadgeLearnMoreSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.MultipleBadgeLearnMoreBottomSheetDialog -> {
                                MultipleBadgeLearnMoreSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowMultipleBadgeSheetDialog -> {
                                MultipleBadgesSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowSingleBadgeSheetDialog -> {
                                SingleBadgesSheetDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowForceUpdateOrientationSheetDialog -> {
                                ForceUpdateOrientationDialogUI(state = state,
                                    onEventSend = { event ->
                                        model.handleEvents(event)
                                    }, onForceUpdateButtonClicked = {
                                        model.performForceUpdate()
                                        model.handleEvents(it)
                                    })
                            }
                            is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentUsage -> {
                                // The warning and the blocked dialog both use the fixed-tracking
                                // content proportion from the state.
                                FixedTrackingWarningDialogUI(
                                    context = context,
                                    contentUsage = state.proporationOfContentFixedTracking,
                                    onEventSend = { event ->
                                        model.handleEvents(event)
                                    }, closeConfirm = { event ->
                                        if(event is CourseReaderContract.Event.SetSheetDialog){
                                            model.handleEvents(CourseReaderContract.Event.SetMenuItem(isBackPressedClicked = false, isArticle = false, isAssessment = false, isCloseButton = true, isAnotherQuestion = false, isContinueCourse = false, isContentBlocked = false, dismissContentBlocked = false))
                                        }else {
                                            model.handleEvents(event)
                                        }
                                    }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked -> {
                                ContentBlockedDialogUI(
                                    context = context,
                                    contentUsage = state.proporationOfContentFixedTracking,
                                    onEventSend = { event ->
                                        model.handleEvents(event)
                                    },
                                    closeConfirm = { event ->
                                        model.handleEvents(event)
                                    }
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowFinalQuiz -> {
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.ShowAssessmentDeniedAlertDialogue -> {
                                PleaseCompleteAssessmentFirstDialogUI(
                                    state = state,
                                    onEventSend = { event -> model.handleEvents(event) }

                                )
                            }

                            is VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowCompletion -> {
                                CompletionSheetDialog(
                                   closeEvent = { event -> model.handleEvents(event) },
                                    courseId = state.id,
                                    navigator = navigator,
                                    context = context,
                                    isUserLoggedIn = state.isUserLoggedIn
                                )
                            }

                            is VleBottomSheetDialogTypes.VleDialogTypes.DismissBottomSheetDialog -> {
                                // Pending question responses are sent once for the current
                                // assessment and then cleared, so a later pass through this branch
                                // does not send them again.
                                if (existingQuestionResponse.size > 0) {
                                    model.handleEvents(
                                        CourseReaderContract.Event.SendEvaluation(
                                            assessId =
                                            state.assessmentId, responses = existingQuestionResponse
                                        )
                                    )
                                    existingQuestionResponse.clear()
                                }

                                // After a submitted question, the reader moves forward one step
                                // and the submitted flag is reset, so the move happens only once.
                                if (mainActivityState.isAssessmentQuestionSubmitted) {
                                    model.handleEvents(CourseReaderContract.Event.UpdateNavigateUp(isPrevious = false))
                                    model.handleEvents(CourseReaderContract.Event.ResetQuestionSubmitted)
                                }
                                // The sheet type is set back to the screen-id listener before
                                // navigating, so this dismiss branch does not run again.
                                model.handleEvents(CourseReaderContract.Event.SetSheetDialog(VleBottomSheetDialogTypes.VleListener.ListenToScreenId))

                                model.handleEvents(CourseReaderContract.Event.NavigateMainScreenOnClick)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape
    ) {
        CourseContainer(
            courseReaderState = state,
            walkThroughState = mainActivityState,
            navigator = navigator,
            resultNavigator = resultNavigator,
            onMainEvent = { event -> mainActivityViewModel.onEvent(event) },
            onEvent = { event -> model.handleEvents(event) }
        )
    }
    // Each destination that can pick a unit returns a SequenceUnitId and is handled the same way.
    // A cancelled result leaves the reader where it is.
    updateCourseUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
    updateUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
    updateProgressUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
}

private fun handleSideEffect(
    sideEffect: CourseReaderContract.SideEffect,
    navigator: DestinationsNavigator,
    state: CourseReaderContract.State,
    mainActivityViewModel: MainActivityViewModel
) {
}

/**
 * A result with an empty unitId names only a sequence, and that sequence is reported as a
 * completed prerequisite. For example, sequenceId "s1" with unitId "" sends
 * CompletePreRequisiteId("s1"), while unitId "u2" sends UpdateSequenceUnitId("s1", "u2").
 */
private fun updateSequenceUnit(
    sequenceUnitId: SequenceUnitId,
    onEventSent: (event: CourseReaderContract.Event) -> Unit
) {
    if (sequenceUnitId.unitId.isEmpty()) {
        onEventSent(CourseReaderContract.Event.CompletePreRequisiteId(sequenceId = sequenceUnitId.sequenceId))
    } else {
        onEventSent(
            CourseReaderContract.Event.UpdateSequenceUnitId(
                sequenceId = sequenceUnitId.sequenceId,
                unitId = sequenceUnitId.unitId
            )
        )
    }
}
