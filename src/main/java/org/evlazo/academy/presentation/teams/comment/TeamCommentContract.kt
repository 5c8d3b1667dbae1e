/*
 * Declares the events, state and navigation commands for a comment screen, as plain data types
 * with no behaviour of their own.
 */
package org.evlazo.academy.presentation.teams.comment

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel

class TeamCommentContract {

    sealed class Event {
        data class OnChangeScrollPosition(val index: Int) : Event()
        data class RequestVote(val response: DiscussionResponseModel) : Event()
        data class UpdateReply(val reply: String) : Event()
        /**
         * Carries no payload, so the reply text to post has to come from elsewhere, such as
         * State.reply.
         */
        object PostReply : Event()
    }

    /**
     * Every field has a default, so State() starts not loading, with no profile, no response and
     * no comments.
     */
    data class State(
        val isLoading: Boolean = false,
        val isSubmitCommentOngoing: Boolean = false,
        val isCommentsLoading: Boolean = false,
        val isMemberOfThisTopic: Boolean = false,
        val reply: String = "",
        val userProfile: UserProfileModel? = null,
        val response: DiscussionResponseModel? = null,
        val courseId: String = "",
        val comments: List<DiscussionResponseModel> = emptyList(),
    )

    sealed class Navigation{
        object CloseBottomSheet: Navigation()
    }
}
