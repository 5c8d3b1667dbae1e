/*
 * A no-argument callback that asks the course reader view model to select the next available
 * block.
 */
package org.evlazo.academy.presentation.course.vle

internal class NextBlockAction(
    private val courseReaderViewModel: CourseReaderViewModel
) : () -> Unit {
    override fun invoke() {
        courseReaderViewModel.handleEvents(
            CourseReaderContract.Event.SelectNextAvailableBlock
        )
    }
}
