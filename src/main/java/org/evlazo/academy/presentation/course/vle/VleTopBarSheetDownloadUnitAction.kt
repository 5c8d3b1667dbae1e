/*
 * Zero-argument callback that sends a DownloadUnit event to the given handler whenever it is
 * invoked.
 */
package org.evlazo.academy.presentation.course.vle

internal class VleTopBarSheetDownloadUnitAction(
    private val onEventSent: (event: CourseReaderContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventSent.invoke(CourseReaderContract.Event.DownloadUnit)
    }
}
