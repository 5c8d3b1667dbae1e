/*
 * Builds the course progress screen, which is a tab header over a body that switches between
 * overview, grades, dates and handouts screens, all inside a modal bottom sheet for editing the
 * weekly learning goal. Every screen reads the same ProgressViewModel state and reports back
 * through its onEvent, so loading, tab visibility, the saved goal and the calendar snackbar flag
 * all come from that state. The selected tab is held in local Compose state, not in the view
 * model. The sheet is opened and closed by coroutines on one remembered scope: the overview opens
 * it, and saving or dismissing closes it. Leaving the screen goes through the result navigator,
 * with no result from the close button or with a SequenceUnitId from the overview.
 */
package org.evlazo.academy.presentation.progress

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar
import org.evlazo.academy.presentation.dashboard.composable.ModelBottomSheetLayoutComposable
import org.evlazo.academy.presentation.progress.composable.ProgressHeader
import org.evlazo.academy.presentation.progress.composable.ProgressTab
import org.evlazo.academy.presentation.progress.composable.overview.ProgressWeeklyLearningGoalModal
import org.evlazo.academy.presentation.progress.screens.ProgressDatesScreen
import org.evlazo.academy.presentation.progress.screens.ProgressGradeScreen
import org.evlazo.academy.presentation.progress.screens.ProgressHandoutScreen
import org.evlazo.academy.presentation.progress.screens.ProgressOverviewScreen

/**
 * The opt-in is required by the Material modal bottom sheet state API used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProgressMainScreen(
    viewModel: ProgressViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<SequenceUnitId>
) {
    // This uses plain remember, not rememberSaveable, so the chosen tab survives recomposition but
    // falls back to OVERVIEW if the activity is recreated.
    val progressTab = remember { mutableStateOf(ProgressTab.OVERVIEW) }

    // The value comes from LocalConfiguration, so an orientation change recomposes with the new
    // value; it feeds the sheet, header, snackbar, grades screen and side padding.
    val isDeviceLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The sheet is only opened and closed programmatically, never by gestures.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true
    )

    // show() and hide() are suspend calls, so every sheet change is launched on this scope from
    // inside event callbacks.
    val coroutineScope = rememberCoroutineScope()

    // Saving sends the goal to the view model first and then launches the hide, and nothing waits
    // for the save, so the sheet closes independently of it. The close button calls navigateBack
    // without a SequenceUnitId. In the snackbar, both the action and the dismissal send
    // ShouldShowSnackBar(false), so showAddCalendarSuccess is reset whichever way the snackbar
    // ends.
    ModelBottomSheetLayoutComposable(
        sheetState = bottomSheetState,
        sheetContent = {
            ProgressWeeklyLearningGoalModal(
                isLandscape = isDeviceLandscape,
                selectedGoal = viewModel.state.weeklyGoal,
                onSave = { goal ->
                    viewModel.onEvent(ProgressContract.Event.SaveWeeklyGoal(goal))
                    coroutineScope.launch { bottomSheetState.hide() }
                },
                onDismiss = {
                    coroutineScope.launch { bottomSheetState.hide() }
                }
            )
        },
        content = {
            Scaffold(
                topBar = {
                    ProgressHeader(
                        isDeviceInLandScape = isDeviceLandscape,
                        isLoading = viewModel.state.isLoading,
                        showGrade = viewModel.state.showGradeTab,
                        showHandouts = viewModel.state.showHandoutsTab,
                        selectedTab = progressTab.value,
                        onTabSelected = { progressTab.value = it },
                        onCloseClicked = { resultNavigator.navigateBack(true) }
                    )
                },
                snackbarHost = {
                    ShowStatusSnackBar(
                        showSnackBar = viewModel.state.showAddCalendarSuccess,
                        isLandscape = isDeviceLandscape,
                        snackBarHostState = it,
                        message = R.string.progress_dates_add_calendar_status,
                        actionLabel = R.string.general_ok,
                        backgroundColor = blue150,
                        actionLabelColor = blue500,
                        drawableIcon = AcademyIcon.calendarIcon,
                        drawableIconColor = blue500,
                        snackBarDuration = SnackbarDuration.Short,
                        userAction = {
                            viewModel.onEvent(ProgressContract.Event.ShouldShowSnackBar(shouldShow = false))
                        },
                        onDismiss = {
                            viewModel.onEvent(ProgressContract.Event.ShouldShowSnackBar(shouldShow = false))
                        }
                    )
                },
                backgroundColor = Color.White,
                content = { scaffoldPadding ->

                    if (viewModel.state.isLoading) {
                        // While loading, the spinner replaces every tab body; progressTab keeps
                        // its value, so the same tab comes back once loading ends.
                        LoadingScreen(progressColor = blue500)
                    } else {

                        // Landscape insets the content 64dp on each side, so start = end = 64dp;
                        // portrait uses the full width.
                        val horizontalPadding = if (isDeviceLandscape) 64.dp else 0.dp

                        // Only top and bottom are taken from the Scaffold padding; start and end
                        // are replaced by horizontalPadding, so any horizontal Scaffold inset is
                        // dropped.
                        val contentPadding =
                            Modifier.padding(
                                start = horizontalPadding,
                                top = scaffoldPadding.calculateTopPadding(),
                                end = horizontalPadding,
                                bottom = scaffoldPadding.calculateBottomPadding()
                            )

                        // Only the selected tab is composed, and this branch does not check
                        // showGradeTab or showHandoutsTab; those flags go only to the header.
                        when (progressTab.value) {
                            // This is the only tab that can open the goal sheet or return a
                            // SequenceUnitId; sendResult leaves the screen with that id as the
                            // result.
                            ProgressTab.OVERVIEW -> ProgressOverviewScreen(
                                modifier = contentPadding,
                                state = viewModel.state,
                                onEvent = viewModel::onEvent,
                                openWeeklyGoalModal = {
                                    coroutineScope.launch {
                                        // Because skipHalfExpanded is set, the sheet goes straight
                                        // to the fully expanded state.
                                        bottomSheetState.show()
                                    }
                                },
                                sendResult = { sequenceUnitId ->
                                    resultNavigator.navigateBack(sequenceUnitId, true)
                                }
                            )

                            // Of the four tab bodies, only this one also receives the orientation
                            // flag.
                            ProgressTab.GRADES -> ProgressGradeScreen(
                                modifier = contentPadding,
                                isDeviceInLandscape = isDeviceLandscape,
                                state = viewModel.state,
                                onEvent = viewModel::onEvent
                            )

                            // The dates and handouts bodies get just the padded modifier, the
                            // shared state and the event sink.
                            ProgressTab.DATES -> ProgressDatesScreen(
                                modifier = contentPadding,
                                state = viewModel.state,
                                onEvent = viewModel::onEvent
                            )

                            ProgressTab.HANDOUTS -> ProgressHandoutScreen(
                                modifier = contentPadding,
                                state = viewModel.state,
                                onEvent = viewModel::onEvent
                            )
                        }
                    }
                }
            )
        }
    )
}
