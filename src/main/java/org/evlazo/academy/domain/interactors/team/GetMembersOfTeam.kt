/*
 * Fetches a team's memberships from the repository as a Flow that emits Loading, then Success with
 * the list. Nothing is cached here, so each collection calls the repository again.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.model.team.TeamMembershipModel
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class GetMembersOfTeam @Inject constructor(private val repo: TeamsRepository) {

    operator fun invoke(courseId: String, teamId: String): Flow<Result<List<TeamMembershipModel>>> {
        return flow {
            emit(Result.Loading)
            val members = repo.getMembersOfTeam(courseId, teamId)
            emit(Result.Success(members))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }
}
