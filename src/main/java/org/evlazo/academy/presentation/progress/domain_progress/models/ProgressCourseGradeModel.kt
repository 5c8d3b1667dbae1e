/*
 * Pairs a course grade percent with its passing or not-passing status.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressCourseGradeModel(
    val percent: Double,
    val status: GradeStatus,
)
