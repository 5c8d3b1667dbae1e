/*
 * Exposes a user's offline course details as a flow of Result that wraps an inner flow, with
 * loading and logged failure states.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetDetailOfflineCourses @Inject constructor(
    private val repository: CourseRepository
) {

    operator fun invoke(userId:Int): Flow<Result<Flow<List<CourseDetailModel>>>> {
        return flow {
            emit(Result.Loading)
           val model = repository.getDetailOfflineCourses(userId)
            // The inner flow is passed on uncollected, so Success arrives before any list, and
            // errors raised later inside it never become Failure here.
            emit(Result.Success(model))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }


}
