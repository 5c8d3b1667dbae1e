/*
 * Wraps the repository's page of completed courses in a cold flow: Loading, then Success, or
 * Failure if the fetch throws.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.discussion.PagingModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetCompletedCourses @Inject constructor(
    private val repository: CourseRepository) {

    fun execute(): Flow<Result<PagingModel<CourseModel>>> {
        return flow {
            emit(Result.Loading)
            val model = repository.getCompletedCourses()
            emit(Result.Success(model))
        }.catch {
            Timber.e(it)
            emit(Result.Failure(it.message, it))
        }
    }

}
