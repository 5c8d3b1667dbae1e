/*
 * Wraps a general feedback submission in a cold Flow: collecting it emits Result.Loading, then
 * Result.Success with the repository's response, or Result.Failure if building the body or the
 * repository call throws. Nothing is sent until the Flow is collected, and each new collection
 * sends the request again.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.network.body.FeedbackBody
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel
import org.evlazo.academy.domain.repository.FeedbackRepository
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class SubmitFeedback @Inject constructor(
    private val repository: FeedbackRepository,
) {
    operator fun invoke(
        subject: String,
        fromEmail: String,
        feedbackType: String,
        description: String,
        pageUrl: String
    ): Flow<Result<FeedbackResponseModel>> = flow {
        // Emitted before the call, so a collector sees Loading even when the request then fails.
        emit(Result.Loading)
        emit(
            Result.Success(
                repository.submitFeedbackResponse(
                    FeedbackBody(
                        subject,
                        fromEmail,
                        feedbackType,
                        description,
                        pageUrl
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
