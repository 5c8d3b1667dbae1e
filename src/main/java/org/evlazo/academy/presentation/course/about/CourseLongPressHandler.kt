/*
 * Wraps a long-press callback in an object that is itself a (CourseModel) -> Unit and forwards
 * each course unchanged.
 */
package org.evlazo.academy.presentation.course.about

import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal class CourseLongPressHandler(
    private val onRecommendedCourseLonPress: (CourseModel) -> Unit
) : (CourseModel) -> Unit {
    override fun invoke(course: CourseModel) = onRecommendedCourseLonPress(course)
}
