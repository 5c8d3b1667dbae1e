/*
 * Edits a team as a cold flow: it emits Loading, sends an edit request through TeamsRepository,
 * and emits whatever TeamDetailModel the repository returns, with thrown errors logged and emitted
 * as Failure.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.TeamCreateTeamBody
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class PatchTeam @Inject constructor(
    private val repo: TeamsRepository
) {
    operator fun invoke(
        courseId: String,
        topicId: String,
        teamId: String
    ): Flow<Result<TeamDetailModel>> =
        flow {
            emit(Result.Loading)

            // Fixed request body; the edited values are not taken from the caller
            val body = TeamCreateTeamBody("test1", "Ceci est un test", "ar")

            // Unlike JoinTeam and LeaveTeam, there is no boolean check here: the returned model is
            // emitted directly, and any exception from editTeam skips Success.
            val model = repo.editTeam(
                courseId, topicId, teamId, body
            )
            emit(Result.Success(model))
        }.catch { e ->
            Timber.e(e)
            // e.message can be null, so a Failure may carry no text.
            emit(Result.Failure(e.message, e))
        }
}
