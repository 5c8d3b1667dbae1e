/*
 * Caches the user's teams, the held page of discussion topics and the held page of replies in
 * memory, and updates single entries in place after likes and replies. Loading a paginated model
 * replaces the held page rather than appending to it. Lookups match by id and skip ids that are
 * not held. Setting or removing all teams also empties the cached discussions and replies, so
 * those must be loaded again afterwards.
 */
package org.evlazo.academy.presentation.teams

import java.util.Date
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.domain.model.team.TeamDetailModel

class TeamManager() {
    val myDiscussions = ArrayList<DiscussionTopicModel>()
    val myTeams = ArrayList<TeamDetailModel>()
    private val mySubReply = ArrayList<DiscussionResponseModel>()

    /**
     * Only the latest page is kept: earlier replies are discarded, not merged.
     */
    fun addSubReply(posts: PaginatedModel<DiscussionResponseModel>) {
        mySubReply.clear()
        mySubReply.addAll(
            posts.data
        )
    }

    fun addOneReplyToReply(postId: String) {
        // A reply that is not among the held ones (another page, or none loaded) is left alone.
        mySubReply.firstOrNull {
            it.id == postId
        }?.let { it.responseCount++ }
    }

    /**
     * Count and vote flag are overwritten with the values given, not incremented, so the caller
     * supplies the totals.
     */
    fun handleLikeToReply(postId: String, userHasAlreadyVote: Boolean, voteCount: Int) {
        val result = mySubReply.firstOrNull {
            it.id == postId
        } ?: return
        result.voteCount = voteCount
        result.userVoted = userHasAlreadyVote
    }

    fun clearAllReplies() {
        mySubReply.clear()
    }

    fun addDiscussions(discussions: PaginatedModel<DiscussionTopicModel>) {
        myDiscussions.clear()
        myDiscussions.addAll(
            discussions.data
        )
    }

    /**
     * Raises the topic's reply count by one and stamps its last activity with the current time.
     */
    fun addOneReply(discussionId: String) {
        val result = myDiscussions.firstOrNull {
            it.id == discussionId
        } ?: return
        result.responseCount++
        result.lastActivityAt = Date()
    }

    fun clearAllDiscussions() {
        myDiscussions.clear()
    }

    fun setMyTeams(teams: List<TeamDetailModel>) {
        removeAllTeams()
        myTeams.addAll(teams)
    }

    fun removeAllTeams() {
        myTeams.clear()
        myDiscussions.clear()
        mySubReply.clear()
    }

    /**
     * Membership is judged by id equality, not by object identity.
     */
    fun checkIfUserIsMember(team: TeamDetailModel): Boolean {
        for (myTeam in myTeams) {
            if (myTeam.id == team.id) {
                return true
            }
        }
        return false
    }

    /**
     * Appends without checking ids, so a team already held is listed again, and removeTeam then
     * drops only the first match.
     */
    fun addTeam(team: TeamDetailModel) {
        myTeams.add(team)
    }

    fun removeTeam(team: TeamDetailModel) {
        // A team that is not cached (index -1) leaves the list unchanged.
        val index = myTeams.indexOfFirst {
            it.id == team.id
        }
        if (index >= 0) myTeams.removeAt(index)
    }
}
