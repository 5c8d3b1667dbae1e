/*
 * Dismisses whichever snack bar the course state reports as showing, using the state captured at
 * construction.
 */
package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class CourseContainerSnackBarDismissAction(
    private val courseState: CourseReaderContract.State,
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The achievement snack bar needs only a reset event.
        if (courseState.showAchievementSnackBar) {
            onEventSent(CourseReaderContract.Event.ResetSnackBarEvent)
        }
        // The scroll explanation snack bar also sends ResetIsNewUserVLETour to the main activity
        // before the reset. If both flags are set, ResetSnackBarEvent is sent twice.
        if (courseState.showScrollExplanationSnackBar) {
            overlayEvent(MainActivityContract.MainActivityEvents.ResetIsNewUserVLETour)
            onEventSent(CourseReaderContract.Event.ResetSnackBarEvent)
        }
    }
}
