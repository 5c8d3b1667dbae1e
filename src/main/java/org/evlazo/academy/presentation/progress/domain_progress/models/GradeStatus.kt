/*
 * Gives the two grade outcomes a ProgressCourseGradeModel can report.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

enum class GradeStatus {
    PASSING,
    NOT_PASSING
}
