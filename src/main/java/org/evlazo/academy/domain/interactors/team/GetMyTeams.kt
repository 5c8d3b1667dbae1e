/*
 * Loads the user's teams for a course as a Flow of Loading followed by Success or Failure. A
 * non-empty list held by TeamManager is returned as it is. Otherwise the list is fetched from the
 * repository and stored in the manager.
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

class GetMyTeams @Inject constructor(
		private val  repo: TeamsRepository,
		private val  manager: TeamManager
) {

    operator fun invoke(courseId: String): Flow<Result<List<TeamDetailModel>>> {
        return flow {
            emit(Result.Loading)

            // A non-empty cache is returned without a repository call, and courseId is not checked
            // against it.
            if (manager.myTeams.isNotEmpty()) {
                emit(Result.Success(manager.myTeams))
            } else {
                val myTeams = repo.getMyTeams(courseId)
                // The list object stored here is the same one marked and emitted below.
                manager.setMyTeams(myTeams)
                // Only freshly fetched teams get isUserMember set here.
                myTeams.forEach { it.isUserMember = manager.checkIfUserIsMember(it) }
	            emit(Result.Success(myTeams))
            }
        }.catch {
            // Errors from getMyTeams, setMyTeams or the membership check all end in Failure.
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }
}
