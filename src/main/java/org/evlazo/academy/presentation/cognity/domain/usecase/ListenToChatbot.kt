/*
 * Builds a cold flow that, on each collection, connects to the chatbot as the given user and then
 * re-emits every incoming message wrapped in Success; errors from the manager reach the collector
 * rather than being turned into Failure.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel

class ListenToChatbot @Inject constructor(
    private val chatbotManager: ChatbotManager
) {
    operator fun invoke(
        userName: String,
        userId: String
    ): Flow<Result<MessageModel>> = flow {
        // The connection is opened before listening, so each new collector opens its own
        // connection.
        chatbotManager.connect(userName = userName, userId = userId)
        chatbotManager.listenToChatBot().collect {
            emit(Result.Success(value = it))
        }
    }
}
