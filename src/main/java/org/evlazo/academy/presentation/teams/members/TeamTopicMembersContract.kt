/*
 * Pairs one event requesting a team's members within a course with the immutable state that holds
 * those ids, members and loading flag.
 */
package org.evlazo.academy.presentation.teams.members

import org.evlazo.academy.domain.model.team.TeamMembershipModel

class TeamTopicMembersContract {
    sealed class Event {
        data class GetMembers(val courseId: String, val teamId: String) : Event()
    }

    /**
     * By default the ids are blank, the member list is empty and loading is off.
     */
    data class State(
        val courseId: String = "",
        val teamId: String = "",
        val members: List<TeamMembershipModel> = emptyList(),
        val isLoading: Boolean = false
    )
}
