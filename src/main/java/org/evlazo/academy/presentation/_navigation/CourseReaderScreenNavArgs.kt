/*
 * Navigation arguments for the course reader: the course, the sequence and the unit to open, along
 * with the course status.
 */
package org.evlazo.academy.presentation._navigation

import org.evlazo.academy.presentation._common.data.CourseStatus

data class CourseReaderScreenNavArgs(
    val courseId: String,
    val sequenceId: String,
    val courseStatus: CourseStatus,
    val unitId: String,
)
