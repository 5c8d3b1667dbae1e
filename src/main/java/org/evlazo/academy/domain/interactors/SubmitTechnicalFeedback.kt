/*
 * Wraps a technical feedback submission, which may carry a file attachment and an urgency flag, in
 * a cold Flow that emits Loading and then either Success or Failure, as the general feedback use
 * case does. The request runs only when the Flow is collected.
 */
package org.evlazo.academy.domain.interactors

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.TechnicalFeedbackBody
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel
import org.evlazo.academy.domain.repository.FeedbackRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class SubmitTechnicalFeedback @Inject constructor(
    private val repository: FeedbackRepository
) {
    operator fun invoke(
        title: String,
        fromEmail: String,
        description: String,
        language: String,
        attachment: File?,
        isUrgent: Boolean,
    ): Flow<Result<FeedbackResponseModel>> = flow {
        emit(Result.Loading)
        // The body takes its values by position in a different order from this method's
        // parameters, with attachment third and description fifth, so reordering either side can
        // swap same-typed strings without a compile error.
        emit(
            Result.Success(
                repository.submitTechnicalFeedback(
                    TechnicalFeedbackBody(
                        title,
                        fromEmail,
                        attachment,
                        language,
                        description,
                        isUrgent,
                    )
                )
            )
        )
    }.catch { exception ->
        Timber.e(exception)
        emit(
            Result.Failure(
                message = exception.message,
                throwable = exception
            )
        )
    }
}
