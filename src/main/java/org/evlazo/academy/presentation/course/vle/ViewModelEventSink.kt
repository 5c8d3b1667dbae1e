/*
 * Exposes the course reader view model as an event callback, sending each incoming event on to
 * handleEvents.
 */
package org.evlazo.academy.presentation.course.vle

internal class ViewModelEventSink(
    private val courseReaderViewModel: CourseReaderViewModel,
) : (CourseReaderContract.Event) -> Unit {

    override fun invoke(onEvent: CourseReaderContract.Event) {
        courseReaderViewModel.handleEvents(onEvent)
    }
}
