/*
 * Fetches a course's ranking through the repository as a cold Flow of Result. The sequence is
 * Loading, then Success. Upstream exceptions are logged and emitted as Failure, ending the flow
 * normally.
 */
package org.evlazo.academy.presentation.progress.domain_progress.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressRankingModel
import timber.log.Timber

class GetCourseProgressRanking @Inject constructor(
    private val repository: ProgressRepository
) {

    operator fun invoke(courseId: String): Flow<Result<ProgressRankingModel>> = flow {
        emit(Result.Loading)
        val model = repository.getCourseRanking(courseId)
        // Success is reached only if getCourseRanking returned without throwing. After Loading,
        // that call decides between this and Failure.
        emit(Result.Success(model))
    }.catch { e ->
        Timber.e(e)
        emit(Result.Failure(e.message, e))
    }
}
