/*
 * Keeps a Socket.IO connection to a chatbot server and turns the bot's replies into MessageModel
 * objects. connect stores the user name and id, opens or reuses the socket with an access token,
 * then emits a session request and a "/must_orchestrate" utterance. listenToChatBot puts a
 * "bot_uttered" listener on the same socket and parses each payload with one of four Moshi
 * adapters, chosen by the payload's top-level keys. sendMessage reads the lateinit userId,
 * customData and chatbot, so connect must run first. disconnectSocket closes the socket and raises
 * a flag so that the next initChatbot builds a new one.
 */
package org.evlazo.academy.presentation.cognity.data.repository

import android.content.Context
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageQuickReplyResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageQuickReplyUrlResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageResponse
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import timber.log.Timber

class ChatbotManager @Inject constructor(
    private val context: Context,
    private val authManager: AuthManagerImpl
) {
    private lateinit var chatbot: Socket
    private lateinit var customData: JSONObject
    /**
     * Set by disconnectSocket and cleared by initChatbot; together with the isInitialized check,
     * it decides whether initChatbot reuses the socket.
     */
    private var isDisconnected: Boolean = false
    private lateinit var userId: String
    /**
     * Read once when the manager is built and sent as languageCode in customData, so a later
     * locale change is not picked up.
     */
    val appLanguage: String = context.resources.configuration.locale.language
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    private val adapterMessage: JsonAdapter<ChatbotMessageResponse> =
        moshi.adapter(ChatbotMessageResponse::class.java)
    private val adapterQuickReply: JsonAdapter<ChatbotMessageQuickReplyResponse> =
        moshi.adapter(ChatbotMessageQuickReplyResponse::class.java)
    private val adapterUrlReply: JsonAdapter<ChatbotMessageQuickReplyUrlResponse> =
        moshi.adapter(ChatbotMessageQuickReplyUrlResponse::class.java)
    private val adapterCourseCarousel: JsonAdapter<ChatbotMessageCourseCarouselResponse> =
        moshi.adapter(ChatbotMessageCourseCarouselResponse::class.java)

    suspend fun connect(userName: String, userId: String) {
        initConf(userName, userId)
        initChatbot()
        chatbot.emit("session_request", JSONObject().apply { put("session_id", userId) })
        // JSONObject.put returns the same object, so run yields the filled JSONObject.
        val mustOrchestrateData = JSONObject().run {
            put("session_id", userId)
            put("message", "/must_orchestrate")
            put("customData", customData)
        }
        // Only the emit is guarded; a failure is logged and connect returns normally.
        try {
            chatbot.emit("user_uttered", mustOrchestrateData)
            Log.i("CHATBOT :", "Emit mustOrchestrateData! ; $mustOrchestrateData")
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
    }

    fun disconnectSocket() {
        if (this::chatbot.isInitialized) {
            // close() also stops a socket that is still connecting or reconnecting, so the next
            // initChatbot call opens a new one.
            chatbot.close()
            isDisconnected = true
        }
    }

    /**
     * A failure in the flow is logged by the catch below and ends the flow without being rethrown
     * to the collector.
     */
    fun listenToChatBot(): Flow<MessageModel> = callbackFlow {
        val socket = initChatbot()
        // The listener receives the event arguments; only the first one is parsed.
        val listener = Emitter.Listener { response ->
            response.forEach { Timber.i("BOT : $it") }
            // The message type is picked from the keys present in the JSON object
            val messageModel = response[0].toString().let {
                val json = JSONObject(it)
                // Only top-level keys count, so "quick_replies" wins over "attachment" when both
                // appear, and a key word inside message text does not count.
                if (json.has("quick_replies")) {
                    // Quick replies whose first entry has a "payload" parse as plain quick replies;
                    // those without one parse as URL replies.
                    if (json.optJSONArray("quick_replies")?.optJSONObject(0)?.has("payload") == true) {
                        adapterQuickReply.fromJson(it)?.let { response ->
                            MessageModel.toDomain(response)
                        }
                    } else {
                        adapterUrlReply.fromJson(it)?.let { response ->
                            MessageModel.toDomain(response)
                        }
                    }
                } else if (json.has("attachment")) {
                    adapterCourseCarousel.fromJson(it)?.let { response ->
                        MessageModel.toDomain(response)
                    }
                } else {
                    adapterMessage.fromJson(it)?.let { response ->
                        MessageModel.toDomain(response)
                    }
                }
            } ?: return@Listener

            // If the chosen adapter gives null, the listener has already returned, so nothing is
            // sent for that payload. trySend does not suspend, so a message the channel cannot
            // accept is dropped.
            trySend(messageModel)
        }
        socket.on("bot_uttered", listener)

        // Suspends until the collector cancels. The listener is then removed so that it does not
        // keep firing on the socket, which stays open for other callers.
        awaitClose {
            socket.off("bot_uttered", listener)
            cancel()
        }
    }.catch { it.let { Timber.e(it) } }

    /**
     * Throws if connect has not yet set userId, customData and chatbot.
     */
    fun sendMessage(message: String) {
        val body = JSONObject().apply {
            put("session_id", userId)
            put("message", message)
            put("customData", customData)
        }
        chatbot.emit("user_uttered", body)
    }

    private fun initConf(
        userName: String,
        userIdentifier: String
    ) {
        // Rebuilt on every connect. aiTutorCourseId is an explicit JSON null, so the key is
        // present with a null value.
        customData = JSONObject().apply {
            put("aiTutorCourseId", JSONObject.NULL)
            put("languageCode", appLanguage)
            put("userName", userName)
        }
        userId = userIdentifier
    }

    private suspend fun initChatbot(): Socket {

        // Reuse the existing socket unless it was closed through disconnectSocket()
        if (this::chatbot.isInitialized && !isDisconnected) return chatbot
        // Cleared before the new socket is made, so later calls reuse it.
        isDisconnected = false
        // Suspends until the token flow emits, then uses only that first value.
        val token = authManager.getAccessTokenForRequest().first()
        // The token travels in the Socket.IO handshake auth payload under the key "token".
        val options = IO.Options.builder()
            .setAuth(Collections.singletonMap("token", token))
            .build()
        // A failure while building or connecting is logged, not rethrown.
        try {
            chatbot = IO.socket(BuildConfig.CHATBOT_URL, options)
            chatbot.connect()
            Log.i("CHATBOT :", "Connected! $options")
        } catch (e: Exception) {
            Log.e("socketError", e.toString())
        }
        return chatbot
    }
}
