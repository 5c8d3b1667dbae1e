/*
 * Invoking this use case closes the chatbot socket through the injected manager; it takes no
 * arguments and returns nothing.
 */
package org.evlazo.academy.presentation.cognity.domain.usecase

import javax.inject.Inject
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager

class DisconnectChatBot @Inject constructor(
    private val chatbotManager: ChatbotManager
) {
    operator fun invoke() {
        chatbotManager.disconnectSocket()
    }
}
