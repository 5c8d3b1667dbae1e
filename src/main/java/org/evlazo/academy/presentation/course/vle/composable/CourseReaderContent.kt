/*
 * Picks which screen the course reader shows for the given state and sends user actions back as
 * events. A full-screen status supplied by the caller takes priority over everything else.
 * Otherwise, missing unit or chapter-access data shows a loader, and a disabled chapter shows
 * blocked content. Timed assessments are then routed by their stage, and quiz and problem units
 * show a message while offline. Every other case uses the shared reader view. Nothing is held
 * here; each decision reads the passed State.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation.course.assessment.StartTimedAssessmentScreen
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.util.extensions.formatTime

/**
 * Has no state of its own, so it redraws from the new State on each change; navigator and
 * onEventSent reach CourseReaderView unchanged.
 */
@Composable
fun CourseReaderContent(
    state: CourseReaderContract.State,
    isFullScreenStatusVisible: Boolean,
    fullScreenStatusContent: @Composable () -> Unit,
    navigator: DestinationsNavigator,
    onEventSent: (event: CourseReaderContract.Event) -> Unit,
) {
    when {
        isFullScreenStatusVisible -> {
            fullScreenStatusContent()
        }
        // This is true whenever the first branch fails, so it works as an else.
        !isFullScreenStatusVisible -> {
            when {
                // The order matters: the null checks come first, so later branches can read
                // selectedUnit.type and the chapter flag as non-null through smart casts.
                state.selectedUnit == null -> LoadingScreen()
                state.isCurrentChapterEnabled == null -> LoadingScreen()
                // This runs before the timed check, so a disabled chapter blocks a timed
                // assessment too.
                !state.isCurrentChapterEnabled -> {
                    ContentBlocked(
                        isShowContent = state.showBottomSheetDialog,
                        isReleaseDate = state.isReleaseDate
                    )
                }
                // Timed units are routed only by stage, so the offline check below never applies
                // to them; a started quiz still opens while disconnected.
                state.isTimedAssessment -> {
                    when (state.timedAssessmentState) {
                        TimedAssessmentState.LOADING -> {
                            LoadingScreen()
                        }
                        TimedAssessmentState.NOT_STARTED -> {
                            // Tapping start sends StartCountdown, and the time limit shown is
                            // totalTime passed through formatTime.
                            StartTimedAssessmentScreen(
                                onStart = {
                                    onEventSent.invoke(
                                        CourseReaderContract.Event.StartCountdown
                                    )
                                },
                                timeLimit = state.totalTime.formatTime()
                            )
                        }
                        TimedAssessmentState.STARTED -> {
                            CourseReaderView(
                                state = state,
                                navigator = navigator,
                                onEventSent = onEventSent
                            )
                        }
                        // Draws nothing itself. The event is sent once per unit while the state stays
                        // SUBMITTED.
                        TimedAssessmentState.SUBMITTED -> {
                            // Show status screen - if timed assessment is submitted
                            LaunchedEffect(state.selectedUnit) {
                                onEventSent(CourseReaderContract.Event.ShowTimedAssessmentStatusScreen)
                            }
                        }
                        // A cancelled assessment and any unlisted stage leave the area empty.
                        TimedAssessmentState.CANCELLED -> {
                            // Do nothing - if timed assessment is cancelled
                        }
                        else -> {}
                    }
                }
                (state.selectedUnit.type == CourseUnitType.QUIZZ ||
                        state.selectedUnit.type == CourseUnitType.PROBLEM) &&
                        state.networkConnectionStatus == NetworkConnectionStatus.DISCONNECTED -> {
                    // Reached only for non-timed quiz or problem units while disconnected; the
                    // text fills the area and is centred horizontally.
                    Text(
                        modifier = Modifier.fillMaxSize(),
                        text = "Go back online to finish assessment",
                        textAlign = TextAlign.Center
                    )
                }
                else -> {
                    // Non-timed units in enabled chapters that are not offline quiz or problem
                    // units.
                    CourseReaderView(
                        state = state,
                        navigator = navigator,
                        onEventSent = onEventSent
                    )
                }
            }
        }
    }
}
