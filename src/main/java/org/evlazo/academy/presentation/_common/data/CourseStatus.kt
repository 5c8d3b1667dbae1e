/*
 * Defines the statuses a course can be in for enrollment and learning, each holding the string
 * resource for its label; getCourseStatus chooses one from course data.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

/**
 * Labels are not unique: FINISHED shares REGISTRABLE's string and ARCHIVED_REVIEW shares
 * COMPLETED's, so the label alone cannot tell these states apart.
 */
enum class CourseStatus(@StringRes val title: Int) {
    REGISTRABLE(R.string.course_details_enroll_type_enroll),
    ENROLLED(R.string.course_details_enroll_type_enrolled),
    START_LEARNING(R.string.course_details_enroll_type_start_learning),
    CONTINUE_LEARNING(R.string.course_details_enroll_type_resume),
    FINISHED(R.string.course_details_enroll_type_enroll),
    COMPLETED(R.string.course_details_enroll_type_review),
    ENROLLMENT_CLOSED(R.string.course_details_enroll_type_enrollment_closed),
    ENROLL_SOON(R.string.course_details_enroll_type_enrollment_soon),
    STARTING_SOON(R.string.course_details_enroll_type_starting_soon),
    ARCHIVED_REVIEW(R.string.course_details_enroll_type_review),
    NO_MODULES(R.string.course_details_enroll_type_no_modules)
}
