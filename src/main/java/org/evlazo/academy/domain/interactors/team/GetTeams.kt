/*
 * Loads one team as a cold flow. It emits Loading, then Success with the fetched model once its
 * membership flag has been set by the manager.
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

class GetTeams @Inject constructor(private val repo: TeamsRepository,
                                   private val manager: TeamManager) {

    operator fun invoke(
        courseId: String,
        topicId: String,
        teamId: String
    ): Flow<Result<TeamDetailModel>> =
        flow {
            emit(Result.Loading)
            val model = repo.getTeam(courseId, topicId, teamId)
            // The flag is set on the fetched model itself, so collectors receive it already filled
            // in.
            model.isUserMember = manager.checkIfUserIsMember(model)
            emit(Result.Success(model))
        }.catch { e ->
            Timber.e(e)
            // An exception from the fetch or the membership check ends the flow with Failure after
            // Loading.
            emit(Result.Failure(e.message, e))
        }
}
