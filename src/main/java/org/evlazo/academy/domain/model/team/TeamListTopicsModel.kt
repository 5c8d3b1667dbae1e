/*
 * Describes a team topic; only teamCount is mutable, and TeamMother derives colors from name.
 */
package org.evlazo.academy.domain.model.team

data class TeamListTopicsModel(
    val id: String,
    override val name: String,
    val description: String,
    val isAdmin: Boolean,
    val maxTeamSize: Int,
    var teamCount: Int,
    val isRestricted: Boolean
): TeamMother(name)
