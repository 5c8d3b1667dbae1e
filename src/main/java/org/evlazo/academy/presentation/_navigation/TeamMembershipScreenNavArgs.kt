/*
 * Bundles the courseId and teamId strings as one immutable navigation-argument value with value
 * equality.
 */
package org.evlazo.academy.presentation._navigation

data class TeamMembershipScreenNavArgs(
    val courseId: String,
    val teamId: String,
)
