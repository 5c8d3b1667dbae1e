/*
 * Holds a course id and a unit id, and can be built with no arguments.
 */
package org.evlazo.academy.presentation._navigation

/**
 * Both fields default to an empty string, so ProgressScreenNavArgs() leaves both ids empty.
 */
data class ProgressScreenNavArgs(
    val courseId: String = "",
    val unitId: String = ""
)
