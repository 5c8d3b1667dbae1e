/*
 * Keeps the state of a topic's team list and fills it from saved navigation arguments. Init starts
 * a team request only when the course, topic and size keys are all present. requestTeams collects
 * the GetTeamsByTopic flow and maps each Result into state, and every success triggers a lookup of
 * another joined team. onEvent lets the UI repeat the request.
 */
package org.evlazo.academy.presentation.teams.teams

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
import org.evlazo.academy.domain.interactors.team.GetOtherTeamAlreadyJoinOfThisTopic
import org.evlazo.academy.domain.interactors.team.GetTeamsByTopic
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class TeamsListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTeamsByTopic: GetTeamsByTopic,
    private val getTeamAlreadyJoinOfThisTopic: GetOtherTeamAlreadyJoinOfThisTopic,
) :
    ViewModel() {

    var state by mutableStateOf(TeamsListContract.State())

    init {
        // The nested lets mean that one missing key skips both the state update and the request,
        // so the defaults stay.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("topicId")?.let { topicId ->
                savedStateHandle.get<Int>("maxTeamSize")?.let { maxTeamSize: Int ->
                    state = state.copy(
                        courseId = courseId,
                        topicId = topicId,
                        maxTeamSize = maxTeamSize,
                    )
                    requestTeams()
                }
            }
        }

        // The topic name is read on its own, so it is set even when the request was skipped. Each
        // flow handler copies the current state, so this value survives their updates.
        savedStateHandle.get<String>("topicName")?.let { topicName: String ->
           state = state.copy(topicName = topicName)
        }
    }

    fun onEvent(event: TeamsListContract.Event) {
        when (event) {
            is TeamsListContract.Event.GetTeams -> requestTeams()
        }
    }

    /**
     * Each call starts a new collection in viewModelScope.
     */
    private fun requestTeams() {
        getTeamsByTopic(
            state.courseId,
            state.topicId
        ).onEach { result ->
            when (result) {
                is Result.Failure -> {
                    // A failure clears any earlier list instead of keeping it.
                    state = state.copy(isLoading = false, teams = listOf())
                }

                is Result.Loading -> {
                    // Loading keeps the current list, so earlier teams stay visible while the
                    // reload runs.
                    state = state.copy(isLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(isLoading = false, teams = result.value)
                    // This runs only after a success, so otherTeamJoined is refreshed each time
                    // teams arrive.
                    checkIfUserIsAlreadyMemberOfThisTopic(state.topicId)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun checkIfUserIsAlreadyMemberOfThisTopic(topicId: String) {
        // The interactor is called directly, without a flow, and its result replaces
        // otherTeamJoined.
        state =
            state.copy(otherTeamJoined = getTeamAlreadyJoinOfThisTopic(topicId))
    }

}
