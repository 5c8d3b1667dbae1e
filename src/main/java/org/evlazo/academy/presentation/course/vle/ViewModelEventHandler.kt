/*
 * Wraps the course reader view model as an event callback, handing every received event directly
 * to handleEvents.
 */
package org.evlazo.academy.presentation.course.vle

internal class ViewModelEventHandler(
    private val courseReaderViewModel: CourseReaderViewModel,
) : (CourseReaderContract.Event) -> Unit {

    override fun invoke(it: CourseReaderContract.Event) {
        courseReaderViewModel.handleEvents(it)
    }
}
