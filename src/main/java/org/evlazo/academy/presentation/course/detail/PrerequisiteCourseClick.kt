/*
 * Passes a clicked course name straight through to the prerequisite-course callback it wraps.
 */
package org.evlazo.academy.presentation.course.detail

internal class PrerequisiteCourseClick(private val onClickPrerequisiteCourse: (courseName: String) -> Unit) :
    (String) -> Unit {

    override fun invoke(courseName: String) = onClickPrerequisiteCourse(courseName)

}
