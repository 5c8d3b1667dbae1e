/*
 * Wraps the about-course callback as a function object that forwards every call.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuAboutCourseClick(
    private val onAboutCourseClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAboutCourseClick()
    }
}
