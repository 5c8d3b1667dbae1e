/*
 * Defines the team detail screen's input events, navigation commands and state as nested types.
 * Events carry loading, joining, leaving, posting and dialog requests; State holds the screen
 * data, with a default for every field; Navigation holds a one-off command.
 */
package org.evlazo.academy.presentation.teams.team

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class TeamDetailContract {

    //Sealed class Event
    sealed class Event : ViewEvent {
        /**
         * Carries the three ids needed to locate a team; State repeats courseId, topicId and
         * teamId but not topicName.
         */
        data class GetTeam(
            val courseId: String,
            val topicId: String,
            val teamId: String,
            val topicName: String,
        ) : Event()

        object RequestJoinTeam : Event()

        object RequestLeaveTeam : Event()
        /**
         * The title and description are taken as plain strings, with no checks at this level.
         */
        data class PostDiscussion(
            val title: String,
            val description: String,
            val isAnon: Boolean,
        ) : Event()
        object ShowLeavingDialog : Event()

        object CloseDialog : Event()
    }

    //Sealed class Navigation
    sealed class Navigation {
        /**
         * Kept outside State, so closing the sheet is issued as a command rather than stored as a
         * flag.
         */
        object CloseBottomSheet: Navigation()
    }

    //Data class State
    data class State(
        val courseId: String = "",
        val topicId: String = "",
        val teamId: String = "",
        val team: TeamDetailModel? = null,
        val teamUpdated: Boolean = false,
        val membersCount: Int = 0,
        val maxTeamSize: Int = 0,
        val otherTeamJoined : TeamDetailModel? = null,
        val showDialog : Boolean = false,
        val dialogType : DialogTeamDetailType? = null,
        val membersProfilePictures: List<String> = listOf(),
        val isMembersLoading: Boolean = false,
        val isUserMember: Boolean = false,
        val isTeamFull: Boolean = false,
        val userProfile: UserProfileModel? = null,
        val isLoading: Boolean = false,
        val isJoinLoading: Boolean = false,
        val isSendingPost: Boolean = false,
        val isFabButtonEnabled: Boolean = false,
    ) : ViewState

    /**
     * State keeps showDialog apart from dialogType, so a type can remain set while the dialog is
     * hidden.
     */
    enum class DialogTeamDetailType {
        JOINED, LEAVING
    }

}
