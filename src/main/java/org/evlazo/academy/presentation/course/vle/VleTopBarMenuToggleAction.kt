/*
 * Callback that sends SetMenuItem with the negation of the captured state's showBottomSheetDialog;
 * the state is fixed at construction, so a true flag always sends false.
 */
package org.evlazo.academy.presentation.course.vle

internal class VleTopBarMenuToggleAction(
    private val onEventSent: (event: CourseReaderContract.Event) -> Unit,
    private val state: CourseReaderContract.State
) : () -> Unit {
    override fun invoke() {
        onEventSent.invoke(
            CourseReaderContract.Event.SetMenuItem(
                showBottomSheet = !state.showBottomSheetDialog
            )
        )
    }
}
