/*
 * When invoked, sends OpenCourseDetailsDialog through onEventSent, which leaves opening the dialog
 * to the event handler.
 */
package org.evlazo.academy.presentation.course.detail

class OpenCourseDetailsDialogAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEventSent(CourseDetailContract.Event.OpenCourseDetailsDialog)
    }
}
