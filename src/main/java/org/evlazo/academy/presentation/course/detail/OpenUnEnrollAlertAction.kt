/*
 * Sends OpenUnEnrollAlertDialog when invoked. The String argument is required by the (String) ->
 * Unit shape but is ignored.
 */
package org.evlazo.academy.presentation.course.detail

class OpenUnEnrollAlertAction(
    private val onEventSent: (event: CourseDetailContract.Event) -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        onEventSent(CourseDetailContract.Event.OpenUnEnrollAlertDialog)
    }
}
