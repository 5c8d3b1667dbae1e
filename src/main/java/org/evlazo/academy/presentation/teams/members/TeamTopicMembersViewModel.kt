/*
 * Loads the members of one team within one course into Compose-observable state. At creation it
 * reads the course and team ids from the saved state and sends them through onEvent, the single
 * entry point for events. Each GetMembers event stores the ids in state and collects the
 * interactor's flow in viewModelScope, turning every emitted Result into a new state copy.
 */
package org.evlazo.academy.presentation.teams.members

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.team.GetMembersOfTeam
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class TeamTopicMembersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getMembersOfTeam: GetMembersOfTeam
) : ViewModel() {

    var state by mutableStateOf(TeamTopicMembersContract.State())

    init {
        // Both keys must be present; if either is missing, no request is made and state keeps its
        // defaults.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("teamId")?.let { teamId ->
                onEvent(TeamTopicMembersContract.Event.GetMembers(courseId, teamId))
            }

        }
    }

    fun onEvent(event: TeamTopicMembersContract.Event) {
        when (event) {
            is TeamTopicMembersContract.Event.GetMembers -> {
                requestMembers(event.courseId, event.teamId)
            }
        }
    }

    private fun requestMembers(courseId: String, teamId: String) {
        state = state.copy(courseId = courseId, teamId = teamId)
        // Collection runs until viewModelScope is cancelled, so later emissions keep updating
        // state.
        getMembersOfTeam(courseId, teamId).onEach { result ->
            state = when (result) {
                is Result.Failure -> state.copy(isLoading = false)
                Result.Loading -> state.copy(isLoading = true)
                is Result.Success -> state.copy(isLoading = false, members = result.value)
            }
        }.launchIn(viewModelScope)
    }
}
