/*
 * Click handler that sends the DownloadCourse event through the given callback on each call.
 */
package org.evlazo.academy.presentation.course.detail

internal class DownloadCourseClick(private val onEventSent: (event: CourseDetailContract.Event) -> Unit) :
    () -> Unit {

    override fun invoke() = onEventSent(CourseDetailContract.Event.DownloadCourse)

}
