/*
 * Function object that forwards each call unchanged to the wrapped exit-course callback.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuAltExitCourseClick(
    private val onExitCourseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onExitCourseClick()
    }
}
