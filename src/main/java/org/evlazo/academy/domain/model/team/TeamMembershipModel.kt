/*
 * Holds a member's username, profile image URL and last-activity time as strings.
 */
package org.evlazo.academy.domain.model.team

data class TeamMembershipModel(
    val lastActivityAt: String,
    val profileImageUrl: String,
    val username: String
)
