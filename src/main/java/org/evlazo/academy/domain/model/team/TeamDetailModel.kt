/*
 * Carries one team's details, with display colors from TeamMother keyed to name length.
 */
package org.evlazo.academy.domain.model.team

/**
 * topicTitle and isUserMember have defaults and stay writable after construction.
 */
class TeamDetailModel(
    val id: String,
    val description: String,
    val discussionTopicId: String,
    val languageCode: String,
    val lastActivityAt: String,
    val memberCount: Int,
    override val name: String,
    val topicId: String,
    var topicTitle: String = "",
    var isUserMember : Boolean = false
) : TeamMother(name)
