/*
 * Toggles the user's vote on a discussion response: it emits Loading, adds or removes the vote
 * according to the current userVoted flag, writes the returned count and the flipped flag into
 * that response, notifies the team manager, then emits the list.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager
import timber.log.Timber

class HandleUserVoteResponse @Inject constructor(
    private val repo: DiscussionsRepository,
    private val manager: TeamManager
) {
    operator fun invoke(response: DiscussionResponseModel, responses: List<DiscussionResponseModel>, courseId: String): Flow<Result<List<DiscussionResponseModel>>> =
        flow {
            emit(Result.Loading)
            val liked = response.userVoted

            // Only the second component, the new vote count, is kept from the repository's result.
            val (_, voteCount) = if (!liked) {
                repo.addVoteOnResponse(courseId, response.id)
            } else {
                repo.removeVoteOnResponse(courseId, response.id)
            }
            response.voteCount = voteCount

            response.userVoted = !liked
            manager.handleLikeToReply(response.id, !liked, voteCount)

            // The list is emitted as passed; any change it shows comes from mutating the response
            // object in place.
            emit(Result.Success(responses))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
}
