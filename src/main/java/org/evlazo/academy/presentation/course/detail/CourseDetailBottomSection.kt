/*
 * Draws the course detail bottom bar, passing it the main activity's download flag and a
 * prerequisite action that sends course ids to the screen's event handler. Nothing is drawn while
 * the promo video is full screen.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._main.data.MainActivityContract

@Composable
internal fun CourseDetailBottomSection(
    state: CourseDetailContract.State,
    mainActivityState: MainActivityContract.MainActivityState,
    course: CourseDetailModel,
    onEventSent: (event: CourseDetailContract.Event) -> Unit,
    navigator: DestinationsNavigator,
) {
    if (state.isPromoVideoInFullScreenView) return

    CourseDetailBottomBar(
        course = course,
        isDownloadEnabled = mainActivityState.isDownloadEnabled,
        onEventSent = onEventSent,
        navigator = navigator,
        state = state,
        onSetPrerequisite = remember(onEventSent) {
            SetPrerequisiteAction(
                onEventSent = onEventSent,
            )
        },
    )
}
