/*
 * Fetches a timed assessment's details and checks them against the current UTC time. If there is
 * no end time or it has not passed, the model gets a remaining-time value from getTimeLeft.
 * Otherwise the repository is asked to mark the assessment submitted, and its reply replaces the
 * model. The flow emits Loading, then Success or Failure.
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
import org.evlazo.academy.util.extensions.getUTCInstance
import timber.log.Timber

class GetTimedAssessmentDetails @Inject constructor(
    private val repository: CourseRepository
) {

  operator fun invoke(
      courseId: String,
      sequenceId: String
  ): Flow<Result<TimedAssessmentDetailModel>> =
      flow {
        emit(Result.Loading)
        var model = repository.getTimedAssessmentDetails(courseId, sequenceId)
        val time = getUTCInstance().time
        // A current time exactly equal to endsAt still counts as open, since after() is strict.
        if (model.endsAt == null || !time.after(model.endsAt)) {
          model.timeLeft = getTimeLeft(model)
        } else {
          // End time has passed: mark the assessment as submitted
          model = repository.updateTimedAssessmentDetails(
              courseId,
              sequenceId,
              TimedAssessmentBody(TimedAssessmentState.SUBMITTED.label)
          )
        }
        emit(Result.Success(model))
      }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, it))
      }
}

private fun getTimeLeft(assessment: TimedAssessmentDetailModel): Long {
  val utcDate = getUTCInstance().time
  val endsAt = assessment.endsAt
  return if (assessment.state == TimedAssessmentState.STARTED && endsAt != null) {
    val timeDiff = endsAt.time - utcDate.time
    // Caps the time left at duration, compared in the same unit: with duration 600000 and 900000
    // left this gives 600000, and with 300000 left it gives 300000.
    if (timeDiff > assessment.duration) assessment.duration else timeDiff
  } else {
    // For an assessment that is not started, or has no end time, the full duration is reported.
    assessment.duration
  }
}
