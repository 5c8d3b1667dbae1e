/*
 * Defines the events a team discussions screen can send, the immutable state it renders, and the
 * single navigation action it can request.
 */
package org.evlazo.academy.presentation.teams.discussions

import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel

class TeamDiscussionsContract {
    sealed class Event {
        data class RequestDiscussions(val courseId: String, val topicId: String) : Event()
        data class PostDiscussion(val title:String, val description:String, val isAnon:Boolean) : Event()
        data class OnChangeScrollPosition(val index:Int) : Event()
    }

    /**
     * The defaults describe an idle, empty screen: nothing loading or sending, blank ids, no
     * discussions, and not a member.
     */
    data class State(
        val isLoading:Boolean = false,
        val isSendingPost:Boolean = false,
        val topicId:String = "",
        val courseId:String = "",
        val discussions:List<DiscussionTopicModel> = listOf(),
        val isMemberOfThisTopic:Boolean = false,
    )

    sealed class Navigation{
        object CloseBottomSheet:Navigation()
    }
}
