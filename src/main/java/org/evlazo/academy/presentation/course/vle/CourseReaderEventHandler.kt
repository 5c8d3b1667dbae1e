/*
 * Adapts the course reader view model to a plain event callback, passing every event it receives
 * straight to handleEvents.
 */
package org.evlazo.academy.presentation.course.vle

internal class CourseReaderEventHandler(
    private val courseReaderViewModel: CourseReaderViewModel
) : (CourseReaderContract.Event) -> Unit {
    override fun invoke(
        event: CourseReaderContract.Event
    ) {
        courseReaderViewModel.handleEvents(event)
    }
}
