/*
 * Defines the one event and the immutable state snapshot that pass between the teams list screen
 * and TeamsListViewModel.
 */
package org.evlazo.academy.presentation.teams.teams

import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class TeamsListContract {
    sealed class Event : ViewEvent {
        object GetTeams : Event()
    }

    /**
     * The defaults stand until saved arguments and loaded results are copied in, and
     * otherTeamJoined changes only when the joined-team lookup runs.
     */
    data class State(
        val courseId: String = "",
        val topicId: String = "",
        val maxTeamSize: Int = 0,
        val topicName: String = "",
        val isLoading: Boolean = false,
        val teams: List<TeamDetailModel> = listOf(),
        val otherTeamJoined: TeamDetailModel? = null,
    ) : ViewState
}
