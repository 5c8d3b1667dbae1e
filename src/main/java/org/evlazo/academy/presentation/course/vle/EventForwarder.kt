/*
 * Wraps a course-reader event callback as a function object usable wherever an event handler is
 * expected.
 */
package org.evlazo.academy.presentation.course.vle

/** Forwards each event to [onEventSent]. */
internal class EventForwarder(private val onEventSent: (CourseReaderContract.Event) -> Unit) : (CourseReaderContract.Event) -> Unit {
    override fun invoke(event: CourseReaderContract.Event) {
        onEventSent(event)
    }
}
