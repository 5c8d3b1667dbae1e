/*
 * Holds the single course id string as a data class, so two instances with the same id compare
 * equal.
 */
package org.evlazo.academy.presentation._navigation

data class CreateTeamScreenNavArgs(
    val courseId: String
)
