/*
 * Sends two kinds of feedback to the backend through WhoApiClient and turns each FeedbackResponse
 * into a FeedbackResponseModel. Both calls go through requestWithToken, inherited from
 * BaseRepository, which is given a request lambda that takes a header map and a mapper applied to
 * the response. User feedback is sent as a body object along with the headers. Technical feedback
 * is split into text/plain multipart parts plus an optional file part.
 */
package org.evlazo.academy.data.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.body.FeedbackBody
import org.evlazo.academy.data.network.body.TechnicalFeedbackBody
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.response.feedback.FeedbackResponse
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.model.feedback.FeedbackResponseModel
import org.evlazo.academy.domain.repository.FeedbackRepository

/**
 * Only apiClient is kept as a field; the other dependencies are just handed to BaseRepository, and
 * authService passes its authManager rather than itself.
 */
class FeedbackRepositoryImpl(
    private val apiClient: WhoApiClient,
    networkHandler: NetworkHandler,
    authService: AuthServiceImpl,
    cookieManager: ExchangeCookieManagerImpl,
    errorHandler: ErrorHandler
) : BaseRepository(
    networkHandler,
    authService.authManager,
    cookieManager,
    errorHandler
), FeedbackRepository {

    /**
     * The header map from requestWithToken is forwarded with the body, and the FeedbackResponse is
     * mapped to the domain model.
     */
    override suspend fun submitFeedbackResponse(feedbackBody: FeedbackBody): FeedbackResponseModel {
        return requestWithToken(
            { headers: HashMap<String, String> ->
                apiClient.submitFeedbackResponse(
                    headers,
                    feedbackBody
                )
            },
            { response: FeedbackResponse -> response.toDomainModel() }
        )
    }

    /**
     * The header map is ignored here. The request goes to the full support URL under FEEDBACK_URL, but
     * still runs through requestWithToken.
     */
    override suspend fun submitTechnicalFeedback(technicalFeedbackBody: TechnicalFeedbackBody): FeedbackResponseModel {
        return requestWithToken(
            { _: HashMap<String, String> ->
                apiClient.submitTechnicalFeedback(
                    "${BuildConfig.FEEDBACK_URL}/api/support",
                    technicalFeedbackBody.title.toRequestBody("text/plain".toMediaTypeOrNull()),
                    technicalFeedbackBody.fromEmail.toRequestBody("text/plain".toMediaTypeOrNull()),
                    technicalFeedbackBody.description.toRequestBody("text/plain".toMediaTypeOrNull()),
                    technicalFeedbackBody.language.toRequestBody("text/plain".toMediaTypeOrNull()),
                    technicalFeedbackBody.isUrgent.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    technicalFeedbackBody.attachment?.let { file ->
                        MultipartBody.Part.createFormData(
                            "attachment",
                            file.name,
                            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }
                )
            },
            { response: FeedbackResponse -> response.toDomainModel() }
        )
    }
}
