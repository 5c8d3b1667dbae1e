/*
 * Fetches a course's overview status from the repository as a flow that emits Loading first, then
 * Success with the model, or a logged Failure if the fetch throws.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCourseDetailsOverviewStatus @Inject constructor(
    private val repository: CourseRepository,
) {
    operator fun invoke(courseId: String): Flow<Result<CourseDetailOverviewStatusModel>> = flow<Result<CourseDetailOverviewStatusModel>> {
        emit(Result.Loading)
        val model = repository.getCourseDetailOverviewStatus(courseId)
        emit(Result.Success(model))
    }.catch { e ->
        Timber.e(e)
        // Because e.message may be null, Failure also carries the throwable itself.
        emit(Result.Failure(e.message, e))
    }
}
