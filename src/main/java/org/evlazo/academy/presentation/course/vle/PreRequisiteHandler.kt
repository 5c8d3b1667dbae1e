/*
 * A callback that takes a prerequisite block id and sends it to the view model wrapped in a
 * CompletePreRequisiteId event.
 */
package org.evlazo.academy.presentation.course.vle

internal class PreRequisiteHandler(
    private val courseReaderViewModel: CourseReaderViewModel
) : (String) -> Unit {
    override fun invoke(preReqMetaInfoBlockId: String) {
        courseReaderViewModel.handleEvents(
            CourseReaderContract.Event.CompletePreRequisiteId(
                preReqMetaInfoBlockId
            )
        )
    }
}
