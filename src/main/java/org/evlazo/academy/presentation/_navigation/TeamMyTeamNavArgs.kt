/*
 * Carries just the courseId string as the navigation argument for its destination.
 */
package org.evlazo.academy.presentation._navigation

data class TeamMyTeamNavArgs(
    val courseId: String,
)
