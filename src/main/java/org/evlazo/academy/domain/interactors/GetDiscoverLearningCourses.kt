/*
 * Wraps the repository's paged discover-course query in a cold flow that emits Loading, then
 * Success carrying the Pager's PagingData flow, or Failure; every filter and the total-count
 * callback pass unchanged to CourseRepository.
 */
package org.evlazo.academy.domain.interactors

import androidx.paging.Pager
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetDiscoverLearningCourses @Inject constructor(
    private val repository: CourseRepository
) {

    operator fun invoke(
        language: String? = null,
        search: String? = null,
        sortBy: String? = null,
        org: String? = null,
        availability: String? = null,
        pacing: String? = null,
        removeEnrolledCourses: Boolean,
        onTotalItemCount: (Int) -> Unit = {}
    ): Flow<Result<Flow<PagingData<CourseModel>>>> {
        return flow {
            emit(Result.Loading)
            // Runs only when the outer flow is collected, so each collection builds a new Pager.
            val data: Pager<Int, CourseModel> = repository.getDiscoverLearningCourses(
                search = search,
                sortBy = sortBy,
                org = org,
                availability = availability,
                pacing = pacing,
                removeEnrolledCourses = removeEnrolledCourses,
                language = language,
                onTotalItemCount = onTotalItemCount
            )
            // The inner flow is handed back uncollected, so page loads and their errors happen
            // later, outside the catch below.
            emit(Result.Success(data.flow))
        }
            .catch { e ->
                Timber.e(e)
                // Logs the error, then emits Failure with its message, which may be null.
                return@catch emit(Result.Failure(e.message, e))
            }
    }
}
