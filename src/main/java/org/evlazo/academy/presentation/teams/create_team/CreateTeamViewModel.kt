/*
 * Runs a create-team form: the UI calls onEvent, and each handler writes a fresh copy of the
 * Compose-observed state, then checks the title and description again where needed. Topics are
 * fetched once per ViewModel and reused; languages come from the Language enum. Both lists go to
 * an options screen as JSON, and the id that comes back is routed by selectedOption. So opening an
 * options list must come before setOption. Navigation and error events leave through channels
 * exposed as flows that a screen collects.
 */
package org.evlazo.academy.presentation.teams.create_team

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.interactors.team.GetTeamsTopics
import org.evlazo.academy.domain.interactors.team.PostCreateTeam
import org.evlazo.academy.presentation._common.ListScreenData
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.create_team.CreateTeamContract.Error
import org.evlazo.academy.presentation.teams.create_team.CreateTeamContract.Event
import org.evlazo.academy.presentation.teams.create_team.CreateTeamContract.Navigation
import org.evlazo.academy.presentation.teams.create_team.CreateTeamContract.SelectedOption
import org.evlazo.academy.util.extensions.toJson

@HiltViewModel
class CreateTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val createNewTeam: PostCreateTeam,
    private val getTopics: GetTeamsTopics
) : ViewModel() {

    /**
     * Replaced whole through copy on each change, so Compose sees a new value and recomposes.
     */
    var state: CreateTeamContract.State by mutableStateOf(CreateTeamContract.State())
    /**
     * A default Channel has no buffer, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _navigationEvents = Channel<Navigation>()
    val navigationEvents = _navigationEvents.receiveAsFlow()
    private val _errorEvents = Channel<Error>()
    val errorEvents = _errorEvents.receiveAsFlow()

    init {
        // The courseId argument is optional; without it the state keeps its default courseId.
        savedStateHandle.get<String>("courseId")?.let {
            state = state.copy(courseId = it)
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.UpdateDescription -> updateDescription(event.description)
            is Event.UpdateTitle -> updateTitle(event.title)
            is Event.CreateNewTeam -> requestCreationNewTeam()
            Event.OpenTopicOptions -> openTopicOptions()
            Event.OpenLanguageOptions -> openLanguageOptions()
            is Event.SetOption -> setOption(event.id)
        }
    }

    private fun requestCreationNewTeam() {
        // With no topic selected, nothing is sent and no loading state appears.
        state.selectedTopic?.id?.let { id ->
            createNewTeam(
                courseId = state.courseId,
                title = state.title,
                description = state.description,
                topicId = id,
                languageCode = state.selectedLanguage?.code.orEmpty()
            ).onEach {
                when (it) {
                    is Result.Loading -> {
                        state = state.copy(isTeamCreating = true)
                    }
                    is Result.Failure -> {
                        // Any failure is reported as IssueAlreadyInTeam, whatever its cause;
                        // because send suspends, isTeamCreating turns false only after the screen
                        // receives the event.
                        _errorEvents.send(Error.IssueAlreadyInTeam)
                        state = state.copy(isTeamCreating = false)
                    }
                    is Result.Success -> {
                        _navigationEvents.send(Navigation.ToTeamCreated)
                        state = state.copy(isTeamCreating = false)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun setOption(id: String) {
        // selectedOption records which list was last opened, so the returned id is read as a topic
        // id or a language code.
        state = when (state.selectedOption) {
            // first throws if no loaded topic has this id, so ids must come from the list built by
            // getTopicsJson.
            SelectedOption.TOPIC -> state.copy(selectedTopic = state.topics.first { it.id == id })
            SelectedOption.LANGUAGE -> state.copy(selectedLanguage = Language.getLanguageByCode(id))
        }
        // Choosing a topic can satisfy the last condition for enabling the button.
        updateButtonEnabled()
    }

    private fun openLanguageOptions() {
        state = state.copy(selectedOption = SelectedOption.LANGUAGE)
        // Every Language entry is offered, with its code as id and its name as title; the send
        // runs in a coroutine because it suspends.
        Language.values()
            .map { ListScreenData(id = it.code, title = it.name) }
            .also {
                viewModelScope.launch {
                    _navigationEvents.send(Navigation.ToOptions(topics = it.toJson()))
                }
            }
    }

    private fun openTopicOptions() {
        // Topics load only while the cached list is empty; on failure the options screen is not
        // opened and selectedOption stays as it was.
        if (state.topics.isEmpty()) getTopics(state.courseId).onEach {
            when (it) {
                is Result.Failure -> state = state.copy(isOptionsTopicsLoading = false)
                Result.Loading -> state = state.copy(isOptionsTopicsLoading = true)
                is Result.Success -> {
                    // selectedOption is set only here, once topics exist, so setOption never looks
                    // in an empty list after a successful load.
                    state = state.copy(
                        isOptionsTopicsLoading = false,
                        topics = it.value,
                        selectedOption = SelectedOption.TOPIC
                    )
                    _navigationEvents.send(Navigation.ToOptions(topics = getTopicsJson()))
                }
            }
        }.launchIn(viewModelScope)
        else {
            state = state.copy(selectedOption = SelectedOption.TOPIC)
            viewModelScope.launch {
                _navigationEvents.send(Navigation.ToOptions(topics = getTopicsJson()))
            }
        }
    }

    /**
     * Pairs each topic id with its name; setOption later gets the chosen id back.
     */
    private fun getTopicsJson() =
        state.topics.map { ListScreenData(id = it.id, title = it.name) }.toJson()

    private fun updateTitle(title: String) {
        state = state.copy(title = title)
        updateButtonEnabled()
    }

    private fun updateDescription(description: String) {
        state = state.copy(description = description)
        updateButtonEnabled()
    }

    /**
     * Both the error flags and the button use the same limits; for example, a 256-character title
     * sets isTitleError and disables the button, and a title of only spaces counts as blank.
     */
    private fun updateButtonEnabled() {
        state = state.copy(
            isTitleError = state.title.isBlank() || state.title.length > TEAM_TITLE_MAX_LENGTH,
            isDescriptionError = state.description.isBlank() || state.description.length > TEAM_DESC_MAX_LENGTH,
            isButtonEnable = state.title.isNotBlank() &&
                    state.title.length <= TEAM_TITLE_MAX_LENGTH &&
                    state.description.isNotBlank() &&
                    state.description.length <= TEAM_DESC_MAX_LENGTH &&
                    state.selectedTopic != null
        )
    }

    companion object {
        /**
         * Lengths are checked with String.length, which counts UTF-16 code units.
         */
        const val TEAM_DESC_MAX_LENGTH = 300
        const val TEAM_TITLE_MAX_LENGTH = 255
    }
}
