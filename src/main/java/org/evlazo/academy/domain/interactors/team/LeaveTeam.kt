/*
 * Leaves a team as a cold flow: it emits Loading, asks TeamsRepository to leave using the team's
 * own topic and id, and on success removes the team from the shared TeamManager; thrown errors
 * become a logged Failure.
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

class LeaveTeam @Inject constructor(
    private val repo: TeamsRepository,
    private val manager: TeamManager
) {

    operator fun invoke(courseId: String, team: TeamDetailModel): Flow<Result<TeamDetailModel>> =
        flow {
            emit(Result.Loading)

            // A false result ends the flow after Loading only.
            if (repo.leaveTeam(courseId, team.topicId, team.id)) {
                manager.removeTeam(team)
                // Follows removeTeam so membership reflects the manager after removal; the passed
                // team is mutated and emitted.
                team.isUserMember = manager.checkIfUserIsMember(team)
                emit(Result.Success(team))
            }
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(e.message, e))
        }
}
