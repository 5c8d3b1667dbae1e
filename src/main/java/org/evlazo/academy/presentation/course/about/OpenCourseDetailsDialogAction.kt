/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package org.evlazo.academy.presentation.course.about

internal class OpenCourseDetailsDialogAction(private val openCourseDetailsDialog: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        openCourseDetailsDialog.invoke()
    }
}
