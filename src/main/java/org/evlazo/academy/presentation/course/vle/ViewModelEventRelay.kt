/*
 * Lets the course reader view model be passed as a plain event function, relaying each event to
 * handleEvents.
 */
package org.evlazo.academy.presentation.course.vle

internal class ViewModelEventRelay(
    private val courseReaderViewModel: CourseReaderViewModel,
) : (CourseReaderContract.Event) -> Unit {

    override fun invoke(onEvent: CourseReaderContract.Event) {
        courseReaderViewModel.handleEvents(onEvent)
    }
}
