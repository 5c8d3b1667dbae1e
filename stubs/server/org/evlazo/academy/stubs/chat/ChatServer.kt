/*
 * Stand-in for the Cognity chat bot (BuildConfig.CHATBOT_URL, system property academy.chatbot), which can't be had
 * here. A socket.io server on 127.0.0.1 (JDK com.sun.net.httpserver) speaking what io.socket:socket.io-client 2.x
 * speaks: Engine.IO 4 over HTTP long-polling (no upgrade offered) and Socket.IO 5 packets on the "/" namespace.
 * The connection is accepted when its auth "token" passes tokenCheck, else refused with a connect_error.
 * session_request is confirmed (session_confirm); each user_uttered gets a bot_uttered built from what was sent:
 *   "/must_orchestrate"                 quick replies with payloads (the greeting, by customData.userName)
 *   "/must_orchestrate{"reaction":..}"  text thanking for the reaction
 *   "/find_courses" or text with "course"   a course carousel of the `catalogue` courses matching the words
 *   "/useful_links" or text with "link"     quick replies with URLs (one with content_id "assistance")
 *   anything else                       text echoing it
 *
 * Tests: ChatServer.forApp() starts one server for the JVM's app classes and sets academy.chatbot; reset() clears
 * the sessions and what was received.
 */
package org.evlazo.academy.stubs.chat

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class ChatServer : AutoCloseable {

    data class Course(val id: String, val title: String, val imageUrl: String)

    /** Decides whether the token a connection carries is accepted; by default any token the app holds. */
    @Volatile
    var tokenCheck: (String) -> Boolean = { it.isNotBlank() && it != "null" }

    /** The courses the bot knows (a run sets the API stand-in's catalogue); a question gets those matching its words. */
    @Volatile
    var catalogue: List<Course> = emptyList()

    /** Every event the app sent, as "name JSON", and "disconnect" when it leaves. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    private val pingInterval = 25_000L

    private class Session {
        val outbox = LinkedBlockingQueue<String>()
        @Volatile var connected = false
    }

    private val sessions = ConcurrentHashMap<String, Session>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): ChatServer {
        http.executor = Executors.newCachedThreadPool { Thread(it, "chat-stand-in").apply { isDaemon = true } }
        http.createContext("/socket.io/") { handle(it) }
        http.start()
        return this
    }

    fun reset() {
        sessions.values.forEach { it.outbox.offer("1") }
        sessions.clear(); received.clear()
        tokenCheck = { it.isNotBlank() && it != "null" }
    }

    fun setAppProperties(): ChatServer {
        System.setProperty("academy.chatbot", url)
        return this
    }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&')
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val sid = query["sid"]
        val session = sid?.let { sessions[it] }
        val (status, body) = when {
            query["EIO"] != "4" || query["transport"] != "polling" -> 400 to """{"code":0,"message":"Transport unknown"}"""
            sid == null -> open()
            session == null -> 400 to """{"code":1,"message":"Session ID unknown"}"""
            exchange.requestMethod == "POST" -> {
                exchange.requestBody.use { String(it.readBytes()) }.split('\u001e').forEach { receive(sid, session, it) }
                200 to "ok"
            }
            else -> 200 to poll(session)
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun open(): Pair<Int, String> {
        val sid = UUID.randomUUID().toString()
        sessions[sid] = Session()
        return 200 to "0" + JSONObject().put("sid", sid).put("upgrades", JSONArray()).put("pingInterval", pingInterval)
            .put("pingTimeout", 20_000).put("maxPayload", 1_000_000)
    }

    private fun poll(session: Session): String {
        val first = session.outbox.poll(pingInterval, TimeUnit.MILLISECONDS) ?: return "2"
        val packets = mutableListOf(first)
        session.outbox.drainTo(packets)
        return packets.joinToString("\u001e")
    }

    private fun receive(sid: String, session: Session, packet: String) {
        when {
            packet == "1" -> sessions.remove(sid)
            packet.startsWith("40") -> {
                val token = JSONObject(packet.substring(2).ifEmpty { "{}" }).optString("token")
                session.connected = tokenCheck(token)
                session.outbox.offer(
                    if (session.connected) "40" + JSONObject().put("sid", sid)
                    else "44" + JSONObject().put("message", "Not authorized")
                )
            }
            packet.startsWith("41") -> { session.connected = false; received += "disconnect" }
            packet.startsWith("42") && session.connected -> {
                val event = JSONArray(packet.substring(2).dropWhile { it.isDigit() })
                val data = event.optJSONObject(1) ?: JSONObject()
                received += "${event.getString(0)} $data"
                answer(event.getString(0), data)?.let { session.outbox.offer("42" + JSONArray().put(it.first).put(it.second)) }
            }
        }
    }

    private fun answer(event: String, data: JSONObject): Pair<String, JSONObject>? {
        if (event == "session_request") return "session_confirm" to JSONObject().put("session_id", data.optString("session_id"))
        if (event != "user_uttered") return null
        val message = data.optString("message")
        val userName = data.optJSONObject("customData")?.optString("userName").orEmpty()
        return "bot_uttered" to when {
            message.startsWith("/must_orchestrate{") ->
                text("Thank you for your feedback ${JSONObject(message.substringAfter("/must_orchestrate")).optString("reaction")}")
            message == "/must_orchestrate" -> JSONObject()
                .put("text", "Hello ${userName.ifEmpty { "there" }}, I am Cognity. What would you like to do?")
                .put("quick_replies", JSONArray()
                    .put(JSONObject().put("content_type", "text").put("title", "Find courses").put("payload", "/find_courses"))
                    .put(JSONObject().put("content_type", "text").put("title", "Useful links").put("payload", "/useful_links")))
            message == "/find_courses" || message.contains("course", true) -> carousel(courses(message.removePrefix("/")))
            message == "/useful_links" || message.contains("link", true) -> JSONObject()
                .put("text", if (message.startsWith("/")) "Here are some useful links." else "Here are links about \"$message\".")
                .put("quick_replies", JSONArray()
                    .put(JSONObject().put("content_type", "text").put("title", "Help centre")
                        .put("url", "https://127.0.0.1/help?q=" + URLEncoder.encode(message, "UTF-8")))
                    .put(JSONObject().put("content_type", "text").put("title", "Contact support")
                        .put("url", "https://127.0.0.1/support").put("content_id", "assistance")))
            else -> text("You said: $message")
        }
    }

    /** The catalogue's courses matching the question's words, else one course made from the words. */
    private fun courses(query: String): List<Course> {
        val words = query.lowercase().split(Regex("\\W+")).filter { it.length > 3 && !it.startsWith("course") && !it.startsWith("find") }
        return catalogue.filter { course -> words.any { course.title.lowercase().contains(it) } }.ifEmpty { catalogue.take(3) }
            .ifEmpty {
                val name = words.joinToString("-").ifEmpty { "learning" }
                listOf(Course("course-v1:Evlazo+$name+2024", "Course: ${words.joinToString(" ").ifEmpty { "learning" }}", ""))
            }
    }

    private fun text(text: String) = JSONObject().put("text", text)

    private fun carousel(found: List<Course>) = JSONObject().put("attachment", JSONObject().put("type", "template")
        .put("payload", JSONObject().put("template_type", "generic").put("elements", JSONArray(found.map { course ->
            JSONObject().put("title", course.title).put("subtitle", course.id).put("image_url", course.imageUrl)
                .put("default_action", JSONObject().put("type", "web_url")
                    .put("url", System.getProperty("academy.lms", "https://lms.example/") + "courses/${course.id}/about"))
        }))))

    companion object {
        private var shared: ChatServer? = null

        /** The JVM's one chat server for the app: started once, with academy.chatbot set. */
        @JvmStatic
        @Synchronized
        fun forApp(): ChatServer = shared ?: ChatServer().start().setAppProperties().also { shared = it }
    }
}
