/*
 * Holds a created team as returned in JSON and maps it to TeamDetailModel. Every field is
 * non-null, so Moshi's generated adapter requires each key to be present and non-null.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.team.TeamDetailModel

@JsonClass(generateAdapter = true)
data class TeamCreationResponse(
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
     * Copies each field one to one, except that language becomes languageCode. lastActivityAt
     * stays an unparsed string.
     */
    fun toDomainModel() = TeamDetailModel(
        description = description,
        discussionTopicId = discussionTopicId,
        id = id,
        languageCode = language,
        lastActivityAt = lastActivityAt,
        memberCount = memberCount,
        name = name,
        topicId = topicId
    )
}
