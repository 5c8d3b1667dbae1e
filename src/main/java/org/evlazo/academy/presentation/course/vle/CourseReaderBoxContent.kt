/*
 * Lays out the course reader inside a padded, centred box and configures its full-screen status
 * overlay. The class holds the animated top and bottom bar paddings, one snapshot of the reader
 * state, the navigator and two event callbacks. Calling it composes the content. The padding
 * values are read during composition, so the padding follows the bar animations. The state decides
 * whether the overlay shows and which icon, title, message and buttons it gets. The button
 * handlers are built from the navigator and the two callbacks.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.core.designsystem.compoment.FullScreenStatus
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.vle.composable.CourseReaderContent

/**
 * The paddings are kept as State objects rather than Dp values so that their current value is read
 * each time the content composes. The reader state is a fixed val, so this instance only ever
 * renders the snapshot it was given.
 */
internal class CourseReaderBoxContent(
    private val topBarAnimatedPadding: State<Dp>,
    private val bottomBarAnimatedPadding: State<Dp>,
    private val courseState: CourseReaderContract.State,
    private val navigator: DestinationsNavigator,
    private val onEventSent: (event: CourseReaderContract.Event) -> Unit,
    private val overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {

    /**
     * Because of the operator, the instance is invoked like a composable function. Reading
     * topBarAnimatedPadding.value and bottomBarAnimatedPadding.value inside the modifier ties this
     * scope to the bar animations, so it recomposes as they advance.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = when {
                        // Full screen is checked first, so it overrides landscape. Landscape alone
                        // gives 64.dp on this side, landscape plus full screen gives 0.dp, and
                        // portrait gives 0.dp either way.
                        courseState.isFullScreenEnabled -> 0.dp
                        courseState.isLandscape -> 64.dp
                        else -> 0.dp
                    },
                    top = topBarAnimatedPadding.value,
                    end = when {
                        // Same rule as the start side, so the horizontal insets stay symmetric in
                        // every case.
                        courseState.isFullScreenEnabled -> 0.dp
                        courseState.isLandscape -> 64.dp
                        else -> 0.dp
                    },
                    bottom = bottomBarAnimatedPadding.value,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Computed once per composition from the same state snapshot and passed as the
            // overlay's visibility flag. The content lambda below only decides what the overlay
            // shows, not whether it appears.
            val shouldShowFullScreenDialog = isFullScreenDialogVisible(courseState)

            // The full-screen status counts no credentials. A null
            // isTimedAssessmentComplete leaves both timed flags false. Custom buttons stay
            // disabled while loading and until a timed button action has been performed.
            CourseReaderContent(
                state = courseState,
                isFullScreenStatusVisible = shouldShowFullScreenDialog,
                fullScreenStatusContent = {
                    // Timed assessment dialog split by whether the assessment is already complete
                    val isTimedAssessmentCompleteDialog =
                        courseState.showTimedAssessmentDialog && courseState.isTimedAssessmentComplete == true
                    val isTimedAssessmentIncompleteDialog =
                        courseState.showTimedAssessmentDialog && courseState.isTimedAssessmentComplete == false

                    FullScreenStatus(
                        isLandscape = courseState.isLandscape,
                        isStatusLoading = (courseState.isFullScreenStatusLoading),
                        isButtonClickedLoading = (!courseState.isFullScreenStatusLoading && courseState.isTimedButtonActionPerformed),
                        image = getFullScreenIcon(
                            courseState,
                            isTimedAssessmentCompleteDialog,
                            isTimedAssessmentIncompleteDialog
                        ),
                        title = getFullScreenTitleId(
                            courseState,
                            isTimedAssessmentCompleteDialog,
                            isTimedAssessmentIncompleteDialog
                        ),
                        message = getFullScreenContentId(
                            state = courseState,
                            credentialsCount = 0,
                            isAssessmentSuccess = isTimedAssessmentCompleteDialog,
                            isAssessmentIncomplete = isTimedAssessmentIncompleteDialog
                        ),
                        actionButtonText = getFullScreenActionButton(courseState, 0),
                        dismissButtonText = getFullScreenDismissButton(courseState, 0),
                        onActionEvent = CourseContainerFullScreenAction(
                            courseState = courseState,
                            credentialsCount = 0,
                            navigator = navigator,
                            onEventSent = onEventSent,
                            overlayEvent = overlayEvent,
                        ),
                        onDismissEvent = {
                            getFullScreenDismissAction(
                                courseState,
                                navigator,
                                CourseContainerSecondEventForwarder(onEventSent),
                                CourseContainerSecondOverlayForwarder(overlayEvent)
                            )
                        },
                    )
                },
                navigator = navigator,
                onEventSent = { onEventSent(it) }
            )
        }
    }

}
