/*
 * Holds team detail data read from JSON, binding each snake_case key to a non-null property, and
 * turns it into a TeamDetailModel for the domain layer.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.team.TeamDetailModel

/**
 * With this annotation, Moshi pairs the class with TeamDetailResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TeamDetailResponse(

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
    val topicId: String,
) {
  /**
   * Every field is copied one to one, and only language is renamed, becoming languageCode in the
   * model.
   */
  fun toDomainModel(): TeamDetailModel {
    return TeamDetailModel(
        id = id,
        description = description,
        discussionTopicId = discussionTopicId,
        languageCode = language,
        lastActivityAt = lastActivityAt,
        memberCount = memberCount,
        name = name,
        topicId = topicId
    )
  }
}
