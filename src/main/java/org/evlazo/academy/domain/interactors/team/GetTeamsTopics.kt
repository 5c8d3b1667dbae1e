/*
 * Fetches a course's topic list as a cold flow. It emits Loading first, then Success with the
 * repository's list unchanged, or Failure if the fetch throws.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.model.team.TeamListTopicsModel
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetTeamsTopics @Inject constructor(private val repo: TeamsRepository) {

    operator fun invoke(
        courseId: String
    ): Flow<Result<List<TeamListTopicsModel>>> =
        flow {
            emit(Result.Loading)
            val list = repo.getTopics(courseId)
            emit(Result.Success(list))
        }.catch { e ->
            Timber.e(e)
            // Failure carries the possibly null message and the exception itself, which is logged
            // first.
            emit(Result.Failure(e.message, e))
        }
}
