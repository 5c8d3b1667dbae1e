/*
 * Wraps the repository's team deletion in a Flow that emits Loading, then Success with the Boolean
 * that deleteTeam returns. Nothing runs until the flow is collected.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class DeleteTeam @Inject constructor(private val repo: TeamsRepository) {

    operator fun invoke(courseId: String, topicId: String, teamId: String): Flow<Result<Boolean>> {
        return flow {
            emit(Result.Loading)
            val deleted = repo.deleteTeam(courseId, topicId, teamId)
            emit(Result.Success(deleted))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }
}
