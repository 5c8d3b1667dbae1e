/*
 * Requests the terms and conditions sheet by sending ShowTermsAndConditionsSheet with true through
 * onEventSent.
 */
package org.evlazo.academy.presentation.course.detail

class ShowTermsAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onEventSent(CourseDetailContract.Event.ShowTermsAndConditionsSheet(true))
    }
}
