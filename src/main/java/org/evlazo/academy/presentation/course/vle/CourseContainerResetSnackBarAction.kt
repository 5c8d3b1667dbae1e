/*
 * Sends ResetSnackBarEvent through onEventSent on every call, with no state check.
 */
package org.evlazo.academy.presentation.course.vle

internal class CourseContainerResetSnackBarAction(
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEventSent(CourseReaderContract.Event.ResetSnackBarEvent)
    }
}
