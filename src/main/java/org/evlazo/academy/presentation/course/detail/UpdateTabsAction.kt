/*
 * Forwards the tab picked in the header as UpdateCourseDetailTabs. The header supplies this action
 * as onTabClick and remembers it per onEventSent.
 */
package org.evlazo.academy.presentation.course.detail

import org.evlazo.academy.presentation.course.about.CourseDetailTab

class UpdateTabsAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : (CourseDetailTab) -> Unit {

    override fun invoke(selectedTab: CourseDetailTab) {
        onEventSent(CourseDetailContract.Event.UpdateCourseDetailTabs(selectedTab))
    }
}
