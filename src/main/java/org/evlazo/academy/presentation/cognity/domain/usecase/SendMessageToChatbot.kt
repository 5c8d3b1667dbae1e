/*
 * Wraps a single chatbot send in a cold flow, so the message is sent only when the flow is
 * collected, and again on each further collection.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager
import timber.log.Timber

class SendMessageToChatbot @Inject constructor(
    private val chatbotManager: ChatbotManager
) {
    operator fun invoke(
        message: String
    ): Flow<Result<Unit>> = flow {
        // Emits nothing on success; a send failure is logged and emitted as Failure.
        try {
            chatbotManager.sendMessage(message)
        } catch (e: Exception) {
            Timber.e(e)
            // The message passed here may be null when the exception carries none; the exception
            // itself is kept.
            emit(Result.Failure(e.message, e))
        }
    }
}
