/*
 * Defines the chat screen's state, the user actions it receives and one-off effects.
 */
package org.evlazo.academy.presentation.cognity.presentation

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation.cognity.domain.model.Message
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

class CognityContract {
    /**
     * A new State starts out loading with no messages and no profile. Because messages is a
     * MutableList and isEnableSelectionField is a var, a State can change in place without copy().
     */
    data class State(
        val isLoading: Boolean = true,
        var isEnableSelectionField: Boolean = false,
        val messages: MutableList<Message> = mutableListOf(),
        val userProfile: UserProfileModel? = null,
        val userEmail: String? = null
    )

    /**
     * Each event is a user action: toggling the selection field, picking a quick reply, sending
     * text or disconnecting.
     */
    sealed class Event {
        data class UpdateEnableSelectionField(
            val isEnableSelectionField: Boolean
        ) : Event()

        data class QuickReplySelected(
            val quickReply: QuickReplyModel
        ) : Event()

        data class SendMessage(
            val message: String
        ) : Event()

        data object DisconnectChatBot : Event()
    }

    sealed class Effect {
        /**
         * ScrollDown is a singleton object, so every emission is the same instance.
         */
        object ScrollDown : Effect()
    }
}
