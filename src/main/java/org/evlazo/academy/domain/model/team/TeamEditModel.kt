package org.evlazo.academy.domain.model.team

/**
 * The team edit model
 */
data class TeamEditModel(
    val description: String,
    val discussionTopicId: String,
    val id: String,
    val language: String,
    val lastActivityAt: String,
    val memberCount: Int,
    val name: String,
    val topicId: String
)
