/*
 * Shows the current user's teams in a course together with the user's profile. At creation it
 * requests the teams when a course id is saved and always requests the profile, each as a separate
 * flow collected in viewModelScope. Teams come from combining the topics flow with the teams flow,
 * so team titles can be filled in from matching topics before state is updated. When the view
 * model is cleared, it asks the interactor to clear the locally cached teams.
 */
package org.evlazo.academy.presentation.teams.my_team

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.team.ClearTeamLocalCache
import org.evlazo.academy.domain.interactors.team.GetMyTeams
import org.evlazo.academy.domain.interactors.team.GetTeamsTopics
import org.evlazo.academy.domain.interactors.team.TeamType
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class TeamMyTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getMyTeams: GetMyTeams,
    private val getTopics: GetTeamsTopics,
    private val clearAllTeamsLocally: ClearTeamLocalCache,
    private val getUserProfile: GetUserProfile
) : ViewModel() {

    var state by mutableStateOf(TeamMyTeamContract.State())

    init {
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            onEvent(TeamMyTeamContract.Event.RequestMyTeams(courseId))
        }
        // Runs even without a course id, so the profile can load when the teams request is
        // skipped.
        requestUserProfile()
    }

    fun onEvent(event: TeamMyTeamContract.Event) {
        when (event) {
            is TeamMyTeamContract.Event.RequestMyTeams -> {
                requestMyTeams(event.courseId)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Called after super.onCleared, when viewModelScope is already cancelled, so no collection
        // can refill the cache afterwards.
        clearAllTeamsLocally.invoke(TeamType.Teams)
    }

    private fun requestUserProfile() {
        // Loading and failure results are ignored; userProfile changes only on success.
        getUserProfile().onEach { result ->
            if (result is Result.Success)
                state = state.copy(userProfile = result.value)
        }.launchIn(viewModelScope)
    }

    private fun requestMyTeams(courseId: String) {
        // combine emits nothing until both flows have emitted once, then emits again whenever
        // either one does.
        combine(
            getTopics(courseId),
            getMyTeams(courseId)
        ) { topics, myTeams ->
            // Teams are only shown once the topics are available to resolve their titles
            if (topics !is Result.Success) {
                // State is left untouched, so isLoading is not set while topics are loading or
                // have failed.
                return@combine
            }
            state = when (myTeams) {
                is Result.Failure -> state.copy(isLoading = false, teams = emptyList())
                Result.Loading -> state.copy(isLoading = true, teams = emptyList())
                is Result.Success -> {
                    // Team objects are changed in place. For example, a team with topicId "a" gets
                    // the name of the topic whose id is "a", while a team with no matching topic
                    // keeps its current topicTitle.
                    myTeams.value.forEach { team ->
                        topics.value.firstOrNull { topic -> topic.id == team.topicId }
                            ?.let { topic -> team.topicTitle = topic.name }
                    }
                    state.copy(
                        isLoading = false, courseId = courseId, teams = myTeams.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
