package org.evlazo.academy.domain.repository

import org.evlazo.academy.data.network.body.FeedbackBody
import org.evlazo.academy.data.network.body.TechnicalFeedbackBody
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel

interface FeedbackRepository {
    /**
     * Both submissions return nullable results, so callers must handle null.
     */
    suspend fun submitFeedbackResponse(feedbackBody: FeedbackBody): FeedbackResponseModel?

    suspend fun submitTechnicalFeedback(technicalFeedbackBody: TechnicalFeedbackBody): FeedbackResponseModel?
}
