/*
 * Fetches every team of a topic as a cold flow. It emits Loading, then Success with the whole list
 * after each team's membership flag has been set by the manager.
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

class GetTeamsByTopic @Inject constructor(private val repo: TeamsRepository,
                                          private val manager: TeamManager) {

    operator fun invoke(
        courseId: String,
        topicId: String
    ): Flow<Result<List<TeamDetailModel>>> =
        flow {
            emit(Result.Loading)
            val list = repo.getTeamsByTopic(courseId, topicId)
            // Each model is changed in place, so the list emitted next carries the flags. An empty
            // list skips this and still emits Success.
            list.forEach { model ->
                model.isUserMember = manager.checkIfUserIsMember(model)
            }
            emit(Result.Success(list))
        }.catch { e ->
            Timber.e(e)
            // Any throw, including one partway through the loop, yields Failure instead of
            // Success.
            emit(Result.Failure(e.message, e))
        }
}
