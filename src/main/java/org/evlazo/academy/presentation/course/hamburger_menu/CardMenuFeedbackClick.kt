/*
 * Function object that calls the wrapped feedback callback once per invocation.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

internal class CardMenuFeedbackClick(
    private val onFeedbackClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFeedbackClick()
    }
}
