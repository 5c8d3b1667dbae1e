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
     * Replaces the held replies with this page's data; earlier pages are not kept.
     */
    fun addSubReply(posts: PaginatedModel<DiscussionResponseModel>) {
        mySubReply.clear()
        mySubReply.addAll(
            posts.data
        )
    }

    fun addOneReplyToReply(postId: String) {
        // The reply must be loaded; first throws NoSuchElementException when no id matches.
        mySubReply.first {
            it.id == postId
        }.responseCount++
    }

    fun handleLikeToReply(postId: String, userHasAlreadyVote: Boolean, voteCount: Int) {
        val result = mySubReply.first {
            it.id == postId
        }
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
     * Same rule for discussions; this also stamps the discussion as active now.
     */
    fun addOneReply(discussionId: String) {
        val result = myDiscussions.first {
            it.id == discussionId
        }
        result.responseCount++
        result.lastActivityAt = Date()
    }

    fun clearAllDiscussions() {
        myDiscussions.clear()
    }

    fun setMyTeams(teams: List<TeamDetailModel>) {
        // Also clears discussions and sub-replies, not just teams.
        removeAllTeams()
        myTeams.addAll(teams)
    }

    fun removeAllTeams() {
        myTeams.clear()
        myDiscussions.clear()
        mySubReply.clear()
    }

    fun checkIfUserIsMember(team: TeamDetailModel): Boolean {
        for (myTeam in myTeams) {
            if (myTeam.id == team.id) {
                return true
            }
        }
        return false
    }

    fun addTeam(team: TeamDetailModel) {
        myTeams.add(team)
    }

    fun removeTeam(team: TeamDetailModel) {
        // The team must be present by id; otherwise index is -1 and removeAt throws.
        val index = myTeams.indexOfFirst {
            it.id == team.id
        }
        myTeams.removeAt(index)
    }
}
