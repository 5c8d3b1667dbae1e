/*
 * Function object that calls the wrapped exit-course callback once per invocation.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuExitCourseClick(
    private val onExitCourseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onExitCourseClick()
    }
}
