/*
 * Turns the course reader view model into a function value that passes each reader event straight
 * to handleEvents.
 */
package org.evlazo.academy.presentation.course.vle

internal class ViewModelEventForwarder(
    private val courseReaderViewModel: CourseReaderViewModel,
) : (CourseReaderContract.Event) -> Unit {

    override fun invoke(onEvent: CourseReaderContract.Event) {
        courseReaderViewModel.handleEvents(onEvent)
    }
}
