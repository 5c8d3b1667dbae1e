/*
 * Zero-argument callback that sends a DownloadUnit event to the supplied event handler each time
 * it runs.
 */
package org.evlazo.academy.presentation.course.vle

internal class VleTopBarDownloadUnitAction(
    private val onEventSent: (event: CourseReaderContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEventSent.invoke(CourseReaderContract.Event.DownloadUnit)
    }
}
