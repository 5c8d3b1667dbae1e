/*
 * Forwards each course reader event unchanged to onEventSent, so the callback can be held as an
 * object.
 */
package org.evlazo.academy.presentation.course.vle

internal class CourseContainerSecondEventForwarder(
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
) : (CourseReaderContract.Event) -> Unit {
    override fun invoke(it: CourseReaderContract.Event) {
        onEventSent(it)
    }
}
