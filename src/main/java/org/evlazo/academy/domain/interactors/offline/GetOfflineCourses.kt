/*
 * Exposes a user's offline courses as a flow of Loading, then Success holding the repository's
 * course flow, or Failure if the repository call throws.
 */
package org.evlazo.academy.domain.interactors.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber
import javax.inject.Inject

class GetOfflineCourses @Inject constructor(private val repository: CourseRepository) {

    operator fun invoke(userId: Int) : Flow<Result<Flow<List<CourseModel>>>> =
        flow {
            emit(Result.Loading)
            // Keeps Loading as the latest value for half a second before the repository is
            // queried.
            kotlinx.coroutines.delay(500)
            // Errors raised later while collecting the inner flow reach that collector, not the
            // catch below.
            emit(Result.Success(repository.getOfflineCourses(userId)))
        }.catch { ex ->
            Timber.e(ex)
            emit(Result.Failure(ex.message, ex))
        }
}
