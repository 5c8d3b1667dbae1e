/*
 * Navigation arguments for the course credentials screen, with defaults so the screen can be
 * opened without them.
 */
package org.evlazo.academy.presentation._navigation

data class CourseCredentialsScreenNavArgs(
    val id: String = "", val fromVLE: Boolean = false
)
