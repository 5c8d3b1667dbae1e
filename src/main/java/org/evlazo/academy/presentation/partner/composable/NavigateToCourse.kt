/*
 * Binds one course to the navigation callback as a no-argument click handler that forwards that
 * course when invoked.
 */
package org.evlazo.academy.presentation.partner.composable

import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal class NavigateToCourse(
    private val navigatorEvent: (CourseModel) -> Unit,
    private val item: CourseModel,
) : () -> Unit {
    override fun invoke() {
        navigatorEvent(item)
    }
}
