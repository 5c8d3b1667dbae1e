/*
 * Function object that forwards each call unchanged to the wrapped unenroll-course callback.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuUnenrollCourseClick(
    private val onUnenrollCourseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUnenrollCourseClick()
    }
}
