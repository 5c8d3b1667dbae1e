/*
 * Wraps a one-shot repository fetch of a course's gateway detail in a Flow that emits Loading
 * first, then Success holding the fetched model.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class GetGatewayCourseDetail @Inject constructor(
    private val repo: CourseRepository
) {

    operator fun invoke(courseId: String): Flow<Result<GatewayCourseDetailModel>> =
        flow {
            emit(Result.Loading)
            val dto = repo.getGatewayCourseDetail(courseId)
            emit(Result.Success(dto))
        }.catch { e ->
            Timber.e(e)
            // Any exception thrown by the fetch is logged and emitted as Failure, so the
            // collector's flow completes normally rather than throwing.
            emit(Result.Failure(message = e.message, throwable = e))
        }
}
