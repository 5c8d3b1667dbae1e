/*
 * Passes the given course id string, unmodified, to onEventSent as SetPrerequisiteCourseId; the
 * bottom section uses this action.
 */
package org.evlazo.academy.presentation.course.detail

class SetPrerequisiteAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        onEventSent(CourseDetailContract.Event.SetPrerequisiteCourseId(it))
    }
}
