/*
 * Navigation arguments for the discussion topics screen; all it needs is the course id.
 */
package org.evlazo.academy.presentation._navigation

data class CourseDiscussionsTopicsNavArgs(
    val courseId: String,
)
