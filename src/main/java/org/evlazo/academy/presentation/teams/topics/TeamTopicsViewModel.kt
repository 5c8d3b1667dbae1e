/*
 * Holds the team-topics screen state for one course in Compose state and fills it from the
 * GetTeamsTopics flow. On creation it reads "courseId" from the saved state, stores it, then
 * requests topics; if the key is absent nothing loads until a GetTopics event arrives. Each flow
 * result replaces the topic list, and UpdateTotalTopic raises the team count of a topic that is
 * already loaded.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.team.GetTeamsTopics
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.topics.TeamTopicsContract.Event

@HiltViewModel
class TeamTopicsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTopics: GetTeamsTopics,
) : ViewModel() {

    /**
     * Reads of `state` go through stateHolder.value, so composables reading it recompose after
     * each setState.
     */
    private val stateHolder = mutableStateOf(TeamTopicsContract.State())
    val state: TeamTopicsContract.State get() = stateHolder.value

    init {
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            setState(state.copy(courseId = courseId))
            onEvent(Event.GetTopics(courseId))
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.GetTopics -> requestTopics(event.courseId)
            is Event.UpdateTotalTopic -> requestUpdateTotalTopic(event.topicIdCreated)
        }
    }

    /**
     * A blank id is ignored.
     */
    private fun requestUpdateTotalTopic(topicIdCreated: String) {
        if (topicIdCreated.isNotBlank()) {
            val topics = state.topics
            // Nothing is counted when no loaded topic has this id, for example while loading or
            // after a failure emptied the list.
            val topic = topics.firstOrNull { it.id == topicIdCreated } ?: return
            // Clear the list first so the same list instance is emitted again as a new state
            setState(state.copy(topics = emptyList()))
            // This changes the object held in the same list, so restoring that list on the next
            // line shows the new count, for example 3 becoming 4.
            topic.teamCount++
            setState(state.copy(topics = topics))
        }
    }

    private fun requestTopics(courseId: String) {
        // The flow is collected in viewModelScope, so collection ends when the ViewModel is
        // cleared.
        getTopics(courseId).onEach { result ->
            setState(
                state = when (result) {
                    is Result.Failure -> state.copy(topics = emptyList(), isLoading = false)

                    // Loading is matched as a single object, and it drops any topics shown before.
                    Result.Loading -> state.copy(topics = emptyList(), isLoading = true)
                    is Result.Success -> state.copy(topics = result.value, isLoading = false)
                }
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state at once, so callers must copy the current state to keep other
     * fields.
     */
    fun setState(state: TeamTopicsContract.State) {
        stateHolder.value = state
    }
}
