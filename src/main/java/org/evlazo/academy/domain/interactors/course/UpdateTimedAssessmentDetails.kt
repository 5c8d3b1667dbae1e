/*
 * Sends a new timed-assessment state for a course sequence to the repository. It reports progress
 * as a Flow of Loading, then Success with the possibly null detail model, or Failure after logging
 * any exception.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.data.network.body.TimedAssessmentBody
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result

import timber.log.Timber

class UpdateTimedAssessmentDetails @Inject constructor(private val repository: CourseRepository){
    /**
     * As an operator, this is called like a function on the instance. Nothing runs until the
     * returned Flow is collected, and each collection sends the update again.
     */
    operator fun invoke(
        courseId: String,
        sequenceId: String,
        state: TimedAssessmentState
    ): Flow<Result<TimedAssessmentDetailModel?>> {
        return flow {
            emit(Result.Loading)
            // Only the state's label is sent, as the state field.
            val  body = TimedAssessmentBody(
                state = state.label,
            )
            val model =  repository.updateTimedAssessmentDetails(courseId, sequenceId, body)
            emit(Result.Success(model))
        }.catch { e ->
            Timber.e(e)
            emit(Result.Failure(e.message, e))
        }
    }
}
