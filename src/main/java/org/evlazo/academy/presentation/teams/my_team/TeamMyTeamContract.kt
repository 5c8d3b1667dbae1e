/*
 * Declares the event and immutable state types for the user's own teams screen; the view model
 * replaces State through copy on every update.
 */
package org.evlazo.academy.presentation.teams.my_team

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.team.TeamDetailModel

class TeamMyTeamContract {

    sealed class Event {
        data class RequestMyTeams(val courseId: String) : Event()
    }

    data class State(
        val isLoading: Boolean = false,
        val courseId: String = "",
        val teams: List<TeamDetailModel> = emptyList(),
        val userProfile: UserProfileModel? = null
    )
}
