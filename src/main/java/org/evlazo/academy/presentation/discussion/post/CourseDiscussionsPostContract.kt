/*
 * Holds the immutable-by-default screen state and the sealed set of events for a single discussion
 * post screen, covering the post, its paginated responses, the add-response view, voting,
 * reporting and scroll position.
 */
package org.evlazo.academy.presentation.discussion.post

import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

object CourseDiscussionsPostContract {
    /**
     * Defaults mean an empty screen: blank ids and topic, no post, no responses and no loading
     * flags set. The three var fields can be reassigned on an existing instance, while the rest
     * change only through copy.
     */
    data class State(
        val courseId: String = "",
        val postId: String = "",
        val topicName: String = "",
        val isAddViewShow: Boolean = false,
        val isSubmitCommentOngoing: Boolean = false,
        val post: DiscussionPostModel? = null,
        val isPostLoading: Boolean = false,
        var isResponseLoading: Boolean = false,
        var responses: List<DiscussionResponseModel> = emptyList(),
        var paginatedResponse: PaginatedModel<DiscussionResponseModel>? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        data class SetTopicName(val topicName: String) : Event()

        data class RequestPost(val courseId: String, val postId: String) : Event()

        data class RequestPostResponses(val postId: String) : Event()

        data class HandleAddViewState(val isOpen: Boolean) : Event()

        data class AddResponse(val body: String) : Event()

        data class Report(val courseId: String, val postId: String) : Event()

        /**
         * The pair is nullable, so this event may carry no value.
         */
        data class SetAddedComments(val addedComments: Pair<String, Int>?) : Event()

        data class HandleVoteOnPost(val topic: DiscussionPostModel) : Event()

        /**
         * Carries the whole current response list together with the response being voted on.
         */
        data class HandleVoteOnResponse(
            val responses: List<DiscussionResponseModel>,
            val response: DiscussionResponseModel
        ) : Event()

        /**
         * Index into the responses list.
         */
        data class OnChangeResponseScrollPosition(val index: Int) : Event()
    }
}
