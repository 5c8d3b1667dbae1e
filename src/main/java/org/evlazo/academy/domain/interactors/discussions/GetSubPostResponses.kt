/*
 * Streams one page of replies to a response as Loading, then Success or Failure, paging forward
 * with a counter kept in the instance, so one instance serves one response's list. A forced
 * refresh reloads the current page without moving the counter; if forced before any page loads, it
 * requests page 0.
 */
package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetSubPostResponses @Inject constructor(
    private val repo: DiscussionsRepository
) {

    private var page: Int = 0

    operator fun invoke(
        responseId: String,
        position: Int,
        forceRefresh: Boolean = false
    ): Flow<Result<List<DiscussionResponseModel>>> {
        return flow {
            // Skip loading while the position is still inside the pages already fetched (10 per page)
            if (!forceRefresh) {
                // A skipped load ends the flow with no emission, not even Loading.
                if ((position + 1) < (page * 10) && (page != 0))
                    return@flow
            }
            emit(Result.Loading)
            if (!forceRefresh) {
                page += 1
            }
            val posts = try {
                repo.getSubPostResponses(responseId, page)
            } catch (e: Exception) {
                // Undo the increment so a retry asks for the same page.
                if (!forceRefresh) {
                    page -= 1
                }
                throw e
            }
            emit(Result.Success(posts))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }
}
