package org.evlazo.academy.domain.model.team

/**
 * The name passed to TeamMother sets the display colors. topicTitle and isUserMember can change
 * after construction and start as empty and false.
 */
class TeamDetailModel(
    private val id: String,
    private val description: String,
    private val discussionTopicId: String,
    private val languageCode: String,
    private val lastActivityAt: String,
    private val memberCount: Int,
    override val name: String,
    private val topicId: String,
    var topicTitle: String = "",
    var isUserMember : Boolean = false
) : TeamMother(name) {

    fun getDescription() = description

    fun getDiscussionTopicId() = discussionTopicId

    fun getId() = id

    fun getLanguageCode() = languageCode

    fun getLastActivityAt() = lastActivityAt

    fun getMemberCount() = memberCount

    fun getTopicId() = topicId
}
