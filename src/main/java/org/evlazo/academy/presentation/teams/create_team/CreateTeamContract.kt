/*
 * Holds the types a team-creation screen exchanges: an immutable form State, user Events, an
 * Error, and Navigation targets, all nested in one contract class. Every State field has a
 * default, so State() is an empty form with no topic or language picked and TOPIC as the current
 * option.
 */
package org.evlazo.academy.presentation.teams.create_team

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.team.TeamListTopicsModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.util.UiText

class CreateTeamContract {
    data class State(
        val title: String = "",
        val courseId: String = "",
        val description: String = "",
        val isButtonEnable: Boolean = false,
        val isTitleError: Boolean = false,
        val isDescriptionError: Boolean = false,
        val isTeamCreating: Boolean = false,
        val isOptionsTopicsLoading: Boolean = false,
        val topics: List<TeamListTopicsModel> = emptyList(),
        val selectedTopic: TeamListTopicsModel? = null,
        val selectedLanguage: Language? = null,
        val selectedOption: SelectedOption = SelectedOption.TOPIC,
    )

    sealed class Event {
        data class UpdateTitle(val title: String) : Event()
        data class UpdateDescription(val description: String) : Event()
        object CreateNewTeam : Event()
        object OpenTopicOptions : Event()
        object OpenLanguageOptions : Event()
        /**
         * The id is a plain string and carries no marker of whether it names a topic or a
         * language.
         */
        data class SetOption(val id: String) : Event()
    }

    sealed class Error {
        /**
         * As an object, the error is a single shared instance, so its message is created once from
         * a string resource.
         */
        object IssueAlreadyInTeam : Error() {
            val message: UiText = UiText.StringResource(R.string.discussions_already_team)
        }
    }

    sealed class Navigation {
        object ToTeamCreated : Navigation()
        data class ToOptions(val topics: String) : Navigation()
    }

    /**
     * Tells which of the two option lists is in use; State starts at TOPIC.
     */
    enum class SelectedOption {
        TOPIC, LANGUAGE
    }
}
