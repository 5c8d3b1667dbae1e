/*
 * Builds a courseware link from the course id and opens sharing through shareCourse with the given
 * Context.
 */
package org.evlazo.academy.presentation.course.detail

import android.content.Context
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation.course.about.util.shareCourse

class ShareCourseAction(
    private val course: CourseDetailModel,
    private val context: Context,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The course id is appended to the fixed prefix as it is, and the String argument plays no
        // part in the link.
        val courseUrl = "https://courses.example/coursewares/" + course.courseId
        shareCourse(context, courseUrl)
    }
}
