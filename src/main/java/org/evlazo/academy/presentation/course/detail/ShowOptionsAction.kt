/*
 * Sends SetBottomSheetOptionsState through onEventSent; the header passes this action as
 * openBottomSheet.
 */
package org.evlazo.academy.presentation.course.detail

class ShowOptionsAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEventSent(CourseDetailContract.Event.SetBottomSheetOptionsState)
    }
}
