/*
 * Declares the course teams contract: the user's own teams, topics, teams under a topic, team
 * members, and create, read, edit, delete, leave and join operations. Every call is scoped by
 * courseId. Calls on a single team also take its topicId, except getMembersOfTeam, which needs
 * only the course and the team.
 */
package org.evlazo.academy.domain.repository

import org.evlazo.academy.data.network.body.TeamCreateTeamBody
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.domain.model.team.TeamListTopicsModel
import org.evlazo.academy.domain.model.team.TeamMembershipModel

interface TeamsRepository {
    suspend fun getMyTeams(courseId: String): List<TeamDetailModel>
    suspend fun getTopics(courseId: String): List<TeamListTopicsModel>

    suspend fun getTeamsByTopic(
        courseId: String,
        topicId: String,
    ): List<TeamDetailModel>

    /**
     * Create and edit share TeamCreateTeamBody and both return a TeamDetailModel, while delete,
     * leave and join answer only with a Boolean.
     */
    suspend fun createTeamOnTopic(
        courseId: String,
        topicId: String,
        team: TeamCreateTeamBody,
    ): TeamDetailModel

    suspend fun getMembersOfTeam(
        courseId: String,
        teamId: String,
    ): List<TeamMembershipModel>

    suspend fun getTeam(
        courseId: String,
        topicId: String,
        teamId: String,
    ): TeamDetailModel

    suspend fun editTeam(
        courseId: String,
        topicId: String,
        teamId: String,
        team: TeamCreateTeamBody
    ): TeamDetailModel

    suspend fun deleteTeam(
        courseId: String,
        topicId: String,
        teamId: String,
    ): Boolean

    suspend fun leaveTeam(
        courseId: String,
        topicId: String,
        teamId: String,
    ): Boolean

    suspend fun joinTeam(
        courseId: String,
        topicId: String,
        teamId: String,
    ): Boolean
}
