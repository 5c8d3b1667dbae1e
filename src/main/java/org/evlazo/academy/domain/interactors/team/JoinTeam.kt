/*
 * Joins a team as a cold flow: it emits Loading, asks TeamsRepository to join, and on success
 * records the team in the shared TeamManager before emitting it; thrown errors are logged and
 * turned into Failure.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager
import timber.log.Timber

class JoinTeam @Inject constructor(
    private val repo: TeamsRepository,
    private val manager: TeamManager
) {

    operator fun invoke(
        courseId: String,
        topicId: String,
        teamId: String,
        team: TeamDetailModel,
    ): Flow<Result<TeamDetailModel>> = flow {
        emit(Result.Loading)

        // When joinTeam returns false, the flow ends after Loading with no Success or Failure.
        if (repo.joinTeam(courseId, topicId, teamId)) {
            manager.addTeam(team)
            // Runs after addTeam so the check sees the updated manager; the caller's team instance
            // is mutated and re-emitted.
            team.isUserMember = manager.checkIfUserIsMember(team)
            emit(Result.Success(team))
        }
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
