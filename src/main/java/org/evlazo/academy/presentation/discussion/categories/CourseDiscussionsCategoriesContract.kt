/*
 * Holds the screen's state, a course id with its topics load result, and the event that asks for
 * one course's topics.
 */
package org.evlazo.academy.presentation.discussion.categories

import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState
import org.evlazo.academy.presentation._common.data.Result

class CourseDiscussionsCategoriesContract {

    /**
     * Until topics arrive, the state holds an empty course id and Loading.
     */
    data class State(
        val courseId: String = "",
        val topics: Result<List<DiscussionTopicsModel>> = Result.Loading
    ) : ViewState

    sealed class Event : ViewEvent {
        data class RequestTopics(val courseId: String) : Event()
    }
}
