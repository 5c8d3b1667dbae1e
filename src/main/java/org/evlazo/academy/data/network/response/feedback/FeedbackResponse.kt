/*
 * Reads an id from the reply and wraps it in a FeedbackResponseModel.
 */
package org.evlazo.academy.data.network.response.feedback

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel

data class FeedbackResponse(
    @Json(name = "id") val id: String
) {
    fun toDomainModel(): FeedbackResponseModel {
        return FeedbackResponseModel(id)
    }
}
