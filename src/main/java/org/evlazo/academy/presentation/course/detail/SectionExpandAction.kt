/*
 * Wraps the clicked section index in OnSectionExpandClick and sends it through onEventSent
 * unchanged.
 */
package org.evlazo.academy.presentation.course.detail

class SectionExpandAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        onEventSent(CourseDetailContract.Event.OnSectionExpandClick(it))
    }
}
