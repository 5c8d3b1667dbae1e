package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.teams.TeamManager
import timber.log.Timber

class GetPostFromCategory @Inject constructor(
    val repo: DiscussionsRepository,
    val manager: TeamManager
) {

    /**
     * Pages requested so far, kept per instance. At 0 the next call always fetches.
     */
    private var page: Int = 0

    operator fun invoke(
        courseId: String,
        topicId: String,
        position: Int,
        forceRefresh: Boolean = false
    ): Flow<Result<PaginatedModel<DiscussionTopicModel>>> = flow {
        // Load the next page (10 items each) only once the position reaches the end of what is loaded
        if (forceRefresh || position + 1 >= page * 10 || page == 0) {
            emit(Result.Loading)
            // A refresh reloads the current page. Otherwise, with 2 pages loaded, position 19
            // gives 20 >= 20 and fetches page 3. Position 18 emits nothing.
            // The page moves forward before the request, so a second call while it runs waits for
            // the next page; a failed request steps it back.
            if (!forceRefresh) page++
            val data = try {
                repo.getAllPostsFromCategory(courseId, topicId, page)
            } catch (e: Exception) {
                if (!forceRefresh) page--
                throw e
            }
            manager.addDiscussions(data)
            emit(Result.Success(data))
        }
    }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, it))
    }
}
