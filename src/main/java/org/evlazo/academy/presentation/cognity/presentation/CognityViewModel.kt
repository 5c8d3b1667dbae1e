/*
 * Runs a chatbot conversation screen: creation starts a profile flow, and its first successful
 * profile starts collecting chatbot replies, which replace loading placeholders in the message
 * list and trigger a ScrollDown effect. User events enter through onEvent, where typed text and
 * quick replies are echoed locally with a placeholder and sent through sendMessageToChatbot.
 * Screen fields live in a StateFlow, messages in a Compose snapshot list, and one-shot effects in
 * a Channel read as a flow, all written from viewModelScope coroutines.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel
import org.evlazo.academy.presentation.cognity.domain.usecase.DisconnectChatBot
import org.evlazo.academy.presentation.cognity.domain.usecase.ListenToChatbot
import org.evlazo.academy.presentation.cognity.domain.usecase.SendMessageToChatbot
import org.evlazo.academy.util.extensions.toHourMinute
import timber.log.Timber

@HiltViewModel
class CognityViewModel @Inject constructor(
    private val sendMessageToChatbot: SendMessageToChatbot,
    private val listenToChatbot: ListenToChatbot,
    private val disconnectToChatbot: DisconnectChatBot,
    private val getUserProfile: GetUserProfile,
) : ViewModel() {

    /**
     * Holds profile, email and the selection-field flag; every change goes through update with
     * copy, so collectors get a new value.
     */
    private val _state = MutableStateFlow(CognityContract.State())
    val state = _state.asStateFlow()


    private val _messages = mutableStateListOf<MessageModel>()
    /**
     * Same object as _messages seen as a List, so Compose readers still observe each add, remove
     * and clear.
     */
    var messages: List<MessageModel> = _messages
    private val tempMessages = arrayListOf<MessageModel>()

    /**
     * A Channel() has no buffer, so send suspends until the UI collects; receiveAsFlow hands each
     * effect to one collector only.
     */
    private val _uiEvent = Channel<CognityContract.Effect>()
    val uiEvent = _uiEvent.receiveAsFlow()


    init {
        requestUserProfile()
    }

    fun requestUserProfile(
        isAlreadyConnected: Boolean = false
    ) {
        // No network call here: the list is copied out, cleared and refilled in the same order, so
        // readers see the full list again.
        if(isAlreadyConnected) {
            if (tempMessages.isEmpty()) {
                tempMessages.addAll(messages)
                _messages.clear()
                _messages.addAll(tempMessages)
                tempMessages.clear()
            }
        } else {
            // This placeholder stays until the first chatbot Success removes it; Failure and
            // Loading profile results are ignored.
            loading()
            getUserProfile()
                .onEach { result ->
                    if (result is Result.Success) {
                        val userProfile = result.value
                        // Must be read before the update below, which makes userProfile non-null:
                        // the first Success gives true, any later one false.
                        val isFirstProfile = _state.value.userProfile == null
                        _state.update {
                            it.copy(
                                userProfile = userProfile,
                                userEmail = userProfile.email
                            )
                        }
                        // Only the first Success from the profile flow starts the chatbot
                        // collection, so one listener runs per view model.
                        if (isFirstProfile) {
                            listenToChatBot(userProfile.firstName, userProfile.id.toString())
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun listenToChatBot(userName: String, userId: String) {
            listenToChatbot(userName, userId)
                .onEach { result ->
                    when (result) {
                        is Result.Failure -> {
                            // Todo: Handle error
                            Timber.i(result.message)
                            // Failure and Loading only log, leaving the list and any Loading
                            // placeholder as they were.
                            return@onEach
                        }

                        Result.Loading -> {
                            // Todo: Handle loading
                            Timber.i("$result")
                            return@onEach
                        }

                        is Result.Success -> {
                            // Drops every placeholder, both the initial one and those added after
                            // each user message, before the reply is appended.
                            _messages.removeIf { it is MessageModel.Loading }
                            val messageModel = result.value

                            // Makes the quick replies clickable only when
                            // the first message or quick response is set
                            if (_messages.isEmpty()) {
                                messageModel.sentByUserReactionModel
                                    .forEach { quickReply ->
                                        quickReply.isReactionClickableItem = true
                                    }
                            }

                            _messages.add(messageModel)
                            delay(10) // short pause before scrolling down
                            // Because the channel is unbuffered, this suspends the collection
                            // until the UI takes the effect, so the next reply waits.
                            _uiEvent.send(CognityContract.Effect.ScrollDown)
                            Timber.i("$result")
                        }
                    }
                }.launchIn(viewModelScope)
    }

    fun onEvent(event: CognityContract.Event) {
        when (event) {
            is CognityContract.Event.SendMessage -> {
                sendAndAddMessageToChatbot(event.message)
            }

            is CognityContract.Event.QuickReplySelected -> {
                sendAndAddQuickReplyToChatbot(event.quickReply)
            }

            is CognityContract.Event.UpdateEnableSelectionField -> {
                updateEnableSelectionField(event.isEnableSelectionField)
            }
            is CognityContract.Event.DisconnectChatBot -> {
                disconnectToChatbot()
            }
        }
    }

    private fun updateEnableSelectionField(isEnableSelectionField: Boolean) {
        _state.update {
            it.copy(isEnableSelectionField = isEnableSelectionField)
        }
    }

    private fun sendAndAddQuickReplyToChatbot(quickReply: QuickReplyModel) {
        // A false flag echoes the title as a user bubble with a placeholder; the payload is sent
        // either way.
        if (!quickReply.isReactionClickableItem) {
            addMessageToList(quickReply.title)
        }
        dispatchMessageToChatbot(quickReply.payload)
    }

    private fun sendAndAddMessageToChatbot(message: String) {
        addMessageToList(message)
        dispatchMessageToChatbot(message)
    }

    /**
     * Each call starts a separate collection kept only for its side effect; emitted values are
     * discarded, and onStart scrolls before the upstream runs.
     */
    private fun dispatchMessageToChatbot(message: String) {
        sendMessageToChatbot(message)
            .onStart {
                _uiEvent.send(CognityContract.Effect.ScrollDown)
            }
            .launchIn(viewModelScope)
    }

    private fun addMessageToList(message: String) {
        // marks the quick replies of the last message as clickable, then appends the user sent
        // message and the server response loading

        _messages.lastOrNull()?.sentByUserReactionModel?.forEach { quickReply ->
            quickReply.isReactionClickableItem = true
        }
        // Marking runs before this append so it hits the previous last message; for example [bot
        // with replies A, B] flags A and B, then becomes [bot, user text, Loading].
        _messages.addAll(
            listOf(
                MessageModel.Text(
                    text = message,
                    isSentByUser = true,
                    sentAt = Date().toHourMinute(),
                    sentByUserReactionModel = listOf()
                ), MessageModel.Loading
            )
        )
    }

    /**
     * Appends one placeholder; only the not-yet-connected profile request calls it.
     */
    private fun loading() {
        _messages.addAll(listOf(MessageModel.Loading))
    }
}
