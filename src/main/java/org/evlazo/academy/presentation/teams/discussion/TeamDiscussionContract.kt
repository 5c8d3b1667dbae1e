/*
 * Declares the data types for a discussion view: an immutable State snapshot, the Events it
 * accepts, and the one-off Navigation it can emit. Events carry only ids, text, scroll index or
 * the model to vote on; nothing here acts on them.
 */
package org.evlazo.academy.presentation.teams.discussion

import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel

class TeamDiscussionContract {

    /**
     * Every field has a default, so State() is a valid empty starting value. Only userProfile and
     * discussion can be null; ids and reply start as empty strings.
     */
    data class State(
        val isLoading: Boolean = false,
        val isSubmitCommentOngoing: Boolean = false,
        val isCommentsLoading: Boolean = false,
        val isMemberOfThisTopic: Boolean = false,
        val isVoteEnabled: Boolean = true,
        val userProfile: UserProfileModel? = null,
        val discussion: DiscussionPostModel? = null,
        val paginatedComments: PaginatedModel<DiscussionResponseModel> = PaginatedModel(),
        val comments: List<DiscussionResponseModel> = emptyList(),
        val courseId: String = "",
        val discussionId: String = "",
        val reply: String = "",
    )

    sealed class Event {
        data class RequestDiscussion(val courseId: String, val discussionId: String) : Event()
        data class RequestComments(val discussionId: String) : Event()
        data class UpdateReply(val reply: String) : Event()
        data class RequestVote(val post: DiscussionPostModel) : Event()
        data class RequestCommentVote(val response: DiscussionResponseModel) : Event()
        data class OnChangeScrollPosition(val index: Int) : Event()
        /**
         * Carries no payload, unlike every other Event here, so the reply text must come from
         * elsewhere.
         */
        object PostReply : Event()
    }

    /**
     * Kept apart from State so closing the bottom sheet is a single action, not a stored flag.
     */
    sealed class Navigation {
        object CloseBottomSheet : Navigation()
    }
}
