/*
 * Defines the events a course discussion posts screen can send and the immutable state it renders,
 * grouped under one contract class; events carry only ids and user input, while State holds the
 * loaded topics, one paginated topic and flags for loading, submitting and the add view.
 */
package org.evlazo.academy.presentation.discussion.posts

import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class CourseDiscussionsPostsContract {

    sealed class Event : ViewEvent {

        data class RequestTopics(
            val courseId: String,
        ) : Event()

        /**
         * forceRefresh defaults to false, so it is set only where a caller passes true.
         */
        data class RequestTopic(
            val courseId: String,
            val topicId: String,
            val forceRefresh: Boolean = false
        ) : Event()

        /**
         * Carries an explicit open or closed value rather than a toggle.
         */
        data class HandleAddViewState(
            val isOpen: Boolean
        ) : Event()

        data class AddTopic(
            val topic: String,
            val title: String,
            val body: String,
            val anonymous: Boolean,
        ) : Event()

        data class SetTopicName(
            val topicName: String
        ) : Event()
    }

    /**
     * Every field has a default, so State() starts with blank ids and name, no topics, an empty
     * PaginatedModel and all flags false.
     */
    data class State(
        val courseId: String = "",
        val topicId: String = "",
        val topicName: String = "",
        val topics: List<DiscussionTopicsModel> = emptyList(),
        val isSubmitPostOngoing: Boolean = false,
        val isAddViewVisible: Boolean = false,
        val topic: PaginatedModel<DiscussionTopicModel> = PaginatedModel(),
        val isLoading: Boolean = false,
    ) : ViewState
}
