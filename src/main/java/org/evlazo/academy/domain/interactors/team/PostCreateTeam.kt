/*
 * Creates a team on a topic within a course as a cold flow, so each collection sends a new create
 * request. It emits Loading, has the repository build the team from title, description and
 * language code, then registers the returned team with the shared team manager.
 */
package org.evlazo.academy.domain.interactors.team

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.TeamCreateTeamBody
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager
import timber.log.Timber
import javax.inject.Inject

class PostCreateTeam @Inject constructor(
    private val repo: TeamsRepository,
    private val manager: TeamManager,
) {
    operator fun invoke(
        courseId: String,
        title: String,
        description: String,
        topicId: String,
        languageCode: String,
    ): Flow<Result<TeamDetailModel>> = flow {
        emit(Result.Loading)
        val team = repo.createTeamOnTopic(
            courseId,
            topicId,
            TeamCreateTeamBody(
                title,
                description,
                languageCode,
            )
        )
        // Update global state
        manager.addTeam(team)

        // Success is emitted only after the manager has been updated.
        emit(Result.Success(team))
    }.catch {
        Timber.e(it)
        // An error from the request or the manager ends the flow with Failure.
        emit(Result.Failure(it.message, it))
    }
}
