package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.team.TeamEditModel

@JsonClass(generateAdapter = true)
data class TeamEditResponse(
    @Json(name = "description")
    val description: String,
    @Json(name = "discussion_topic_id")
    val discussionTopicId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "last_activity_at")
    val lastActivityAt: String,
    @Json(name = "member_count")
    val memberCount: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "topic_id")
    val topicId: String
) {
    /**
     * Arguments are passed by position, so their order must match TeamEditModel's constructor;
     * swapping two String fields here would still compile but put the values in the wrong
     * properties.
     */
    fun toDomainModel() =
        TeamEditModel(
            description,
            discussionTopicId,
            id,
            language,
            lastActivityAt, memberCount, name, topicId
        )
}
