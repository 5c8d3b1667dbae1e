/*
 * A course-click handler that ignores the course and does nothing.
 */
package org.evlazo.academy.presentation.dashboard

import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal object PreviewCourseClickHandler : (CourseModel) -> Unit {
    override fun invoke(p1: CourseModel) = Unit
}
