/*
 * Declares two feedback submissions, general and technical. Each sends its own request body and
 * receives the same FeedbackResponseModel shape.
 */
package org.evlazo.academy.domain.repository

import org.evlazo.academy.data.network.body.FeedbackBody
import org.evlazo.academy.data.network.body.TechnicalFeedbackBody
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel

interface FeedbackRepository {
    suspend fun submitFeedbackResponse(feedbackBody: FeedbackBody): FeedbackResponseModel

    suspend fun submitTechnicalFeedback(technicalFeedbackBody: TechnicalFeedbackBody): FeedbackResponseModel
}
