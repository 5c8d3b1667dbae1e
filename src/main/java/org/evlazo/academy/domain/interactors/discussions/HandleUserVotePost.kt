package org.evlazo.academy.domain.interactors.discussions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class HandleUserVotePost @Inject constructor(
    private val repo: DiscussionsRepository
) {
    operator fun invoke(courseId: String, post: DiscussionPostModel): Flow<Result<DiscussionPostModel>> =
        flow {
            emit(Result.Loading)
            val liked = post.userVoted

            // The current userVoted picks add or remove. Fields change only after the repository
            // call returns, so a thrown error leaves the post untouched.
            val (_, voteCount) = if (!liked) {
                repo.addVoteOnPost(courseId, post.id)
            } else {
                repo.removeVoteOnPost(courseId, post.id)
            }
            // Take the count the repository returns rather than adjusting it locally.
            post.voteCount = voteCount

            post.userVoted = !liked

            // A copy, so that a screen holding this post sees a new value even when no frame is
            // drawn between Loading and Success.
            emit(Result.Success(post.copy()))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
}
