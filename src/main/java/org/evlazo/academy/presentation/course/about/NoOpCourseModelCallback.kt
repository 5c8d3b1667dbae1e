/*
 * A course callback that ignores its argument, for callers that need a (CourseModel) -> Unit that
 * takes no action.
 */
package org.evlazo.academy.presentation.course.about

import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal object NoOpCourseModelCallback : (CourseModel) -> Unit {
    override fun invoke(course: CourseModel) = Unit
}
