/*
 * Sends a SetMenuItem event that flips the bottom sheet's visibility relative to the captured
 * state.
 */
package org.evlazo.academy.presentation.course.vle

internal class ToggleMenuItemAction(
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val state: CourseReaderContract.State
) : () -> Unit {
    override fun invoke() {
        // With showBottomSheetDialog false the event carries showBottomSheet = true, and the
        // reverse.
        onEventSent(
            CourseReaderContract.Event.SetMenuItem(
                showBottomSheet = !state.showBottomSheetDialog
            )
        )
    }
}
