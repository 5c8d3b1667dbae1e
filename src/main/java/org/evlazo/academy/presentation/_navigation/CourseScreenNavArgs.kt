/*
 * Navigation arguments for the course screen, every one with a default so the screen can be opened
 * with none.
 */
package org.evlazo.academy.presentation._navigation

data class CourseScreenNavArgs(
    val courseId: String = "",
    val org: String = "",
    val isGateway: Boolean? = false,
    val source: String? = null,
    val shouldStartDownloading: Boolean = false
)
