/*
 * Groups the events and the immutable view state for the comments on one discussion response.
 * Events carry only their inputs, and State holds the response, its comments and the flags for the
 * add view, submission and loading.
 */
package org.evlazo.academy.presentation.discussion.comments

import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class CourseDiscussionsCommentContract {

    sealed class Event : ViewEvent {
        data class SetTopic(val response: DiscussionResponseModel) : Event()
        data class HandleAddViewState(val isOpen: Boolean) : Event()
        data class AddResponse(val body: String) : Event()
        data class RequestComment(val responseId: String) : Event()
        data class OnChangeResponseScrollPosition(val index: Int) : Event()
        data class Report(val responseId: String) : Event()
    }

    /**
     * Every field has a default, so State() is a valid starting value: null response, empty
     * responseId and comments, zero added comments and all flags false.
     */
    data class State(
        val response: DiscussionResponseModel? = null,
        val isAddViewShow: Boolean = false,
        val isSubmitCommentOngoing: Boolean = false,
        val addedComments: Int = 0,
        val responseId: String = "",
        val comments: List<DiscussionResponseModel> = listOf(),
        val isCommentsLoading: Boolean = false,
    ) : ViewState

}
