package org.evlazo.academy.domain.interactors

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetPaginatedFilteredCourses @Inject constructor(
    private val repository: CourseRepository
) {
    operator fun invoke(
        filterTypeQueryName: String
    ): Flow<Result<Flow<PagingData<CourseModel>>>> = flow {
        // Emit the loading state
        emit(Result.Loading)

        // Get the paginated courses from the repository & emit them
        val result = repository.getPaginatedFilterCourses(filterTypeQueryName)
        // The paging flow is emitted without being collected, so errors raised while pages load
        // reach its collector, not the catch below.
        emit(Result.Success(result))

    }.catch { exception ->
        // Log any exception and emit it as a failure instead of rethrowing it
        Timber.e(exception)
        // The message may be null, so the exception itself is passed along too.
        emit(Result.Failure(exception.message, exception))
    }
}
