/*
 * Streams one page of responses to a post as Loading, then Success or Failure, advancing a page
 * counter held in the instance as the caller's position nears the end of what was fetched. The
 * counter is not reset when postId changes, so one instance serves one post's list. Each fetched
 * page goes to TeamManager.addSubReply before Success is emitted.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager
import timber.log.Timber

class GetPostResponses @Inject constructor(
    private val repo: DiscussionsRepository,
    private val manager: TeamManager
) {

    private var page = 0


    operator fun invoke(
        postId: String,
        position: Int,
        forceRefresh: Boolean = false
    ): Flow<Result<PaginatedModel<DiscussionResponseModel>>> {
        return flow {
            // Skip loading while the position is still inside the pages already fetched (10 per page)
            if (!forceRefresh) {
                // With page 2 (20 items), position 18 skips because 19 < 20; position 19 loads
                // page 3.
                if ((position + 1) < (page * 10) && page != 0)
                    return@flow
            }
            emit(Result.Loading)
            if (!forceRefresh) {
                page += 1
            }
            val posts = try {
                repo.getPostResponses(postId, page)
            } catch (e: Exception) {
                // Roll back the increment so the next call requests the same page again.
                if (!forceRefresh) {
                    page -= 1
                }
                throw e
            }
            manager.addSubReply(posts)
            emit(Result.Success(posts))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }
}
