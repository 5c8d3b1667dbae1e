package org.evlazo.academy.presentation.cognity.presentation

/** Send-message button: skip blank messages, otherwise emit [CognityContract.Event.SendMessage]. */
internal class SendMessageAction(
    private val onEvent: (CognityContract.Event) -> Unit,
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Empty and whitespace-only input sends nothing; other text is sent untrimmed.
        if (message.isBlank()) return
        onEvent(CognityContract.Event.SendMessage(message))
    }
}
