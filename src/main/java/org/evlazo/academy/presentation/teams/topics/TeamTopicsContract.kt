/*
 * Groups the topics screen's events and state. Events either request topics for a course or report
 * a newly created topic id. State starts as loading, with an empty topic list.
 */
package org.evlazo.academy.presentation.teams.topics

import org.evlazo.academy.domain.model.team.TeamListTopicsModel

class TeamTopicsContract {
    sealed class Event {
        data class GetTopics(
            val courseId: String
        ) : Event()

        data class UpdateTotalTopic(
            val topicIdCreated: String
        ) : Event()

    }

    data class State(
        val courseId: String = "",
        val topics: List<TeamListTopicsModel> = emptyList(),
        val isLoading: Boolean = true
    )
}
