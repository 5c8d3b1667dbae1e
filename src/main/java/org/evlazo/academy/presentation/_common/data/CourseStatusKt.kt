/*
 * Turns enrollment, schedule dates, completion and per-section progress into one CourseStatus by
 * testing cases in a fixed priority order, where the first match wins.
 */
package org.evlazo.academy.presentation._common.data

import java.util.Date
import org.evlazo.academy.data.network.response.CourseDetailSectionResponse

fun getCourseStatus(isEnrolled: Boolean, enrollmentStartsAt: Date?, enrollmentEndsAt: Date?, courseStartsAt: Date?, courseEndsAt: Date?, completed: Boolean, sections: List<CourseDetailSectionResponse>, pacing: Pacing): CourseStatus{
    // Each date flag compares against the current time and is false when its date is null.
    val isCourseEnrollmentStarted = enrollmentStartsAt != null && enrollmentStartsAt.before(Date())
    val isCourseEnrollmentClosed = enrollmentEndsAt != null && enrollmentEndsAt.before(Date())
    val isCourseEnrollmentStartingSoon = enrollmentStartsAt != null && enrollmentStartsAt.after(Date())
    val isCourseScheduledFuture = courseStartsAt != null && courseStartsAt.after(Date())
    val isCourseArchived = courseEndsAt != null && courseEndsAt.before(Date())
    val allSequences = sections.flatMap { it.sequences }
    // Learning has begun once at least one sequence is complete
    val anySequenceDone = allSequences.isNotEmpty() && allSequences.any { it.complete }

    // An enrolled user whose course starts in the future gets STARTING_SOON before any progress
    // check, and completion outranks archiving.
    return when {
        isEnrolled && isCourseScheduledFuture -> CourseStatus.STARTING_SOON
        isEnrolled && sections.isEmpty() -> CourseStatus.NO_MODULES
        // all is true on an empty list, so a completed, unenrolled course with no sections gives
        // COMPLETED.
        completed && sections.all { it.complete } -> CourseStatus.COMPLETED
        completed -> CourseStatus.FINISHED
        isCourseArchived -> CourseStatus.ARCHIVED_REVIEW
        isEnrolled && anySequenceDone -> CourseStatus.CONTINUE_LEARNING
        isEnrolled && pacing == Pacing.SELF && anySequenceDone -> CourseStatus.CONTINUE_LEARNING
        else -> when {
            isEnrolled && isCourseScheduledFuture -> CourseStatus.ENROLLED
            isEnrolled && sections.isNotEmpty() -> CourseStatus.START_LEARNING
            isEnrolled -> CourseStatus.ENROLLED
            // For users who are not enrolled, a closed window wins even if enrollment has already
            // started.
            isCourseEnrollmentClosed -> CourseStatus.ENROLLMENT_CLOSED
            isCourseEnrollmentStarted -> CourseStatus.REGISTRABLE
            // Reached only when enrollment has not started; a missing end date still gives
            // REGISTRABLE, so ENROLL_SOON needs both a future start and an end date.
            enrollmentEndsAt == null -> CourseStatus.REGISTRABLE
            isCourseEnrollmentStartingSoon -> CourseStatus.ENROLL_SOON
            else -> CourseStatus.REGISTRABLE
        }
    }
}
