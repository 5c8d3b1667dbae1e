/*
 * Stand-in for the app's REST API (API_BASE_URL, LMS_BASE_URL, FEEDBACK_URL and the gateway base URL), which can't be
 * had here. A local HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that serves the endpoints the app calls, keeps
 * the learner's state in memory and reads its course catalogue from stubs/server/catalogue.json.
 *
 * Path prefixes under baseUrl, and the system properties that BuildConfig reads:
 *   api/       academy.api       WhoApiClient, and GET remote-config (the flags the remote-config stand-in fetches)
 *   gw/        academy.gateway   GatewayApiClient
 *   lms/       academy.lms       xblock/{unitId} unit web pages (offline download, course player)
 *   support    academy.feedback  POST {FEEDBACK_URL}/api/support
 *   files/     SCORM zips and images the API answers point at
 * Calls that carry an Authorization header map need "Bearer <token>" (tokenCheck decides which tokens pass), else 401.
 *
 * Tests: ApiStubServer.forApp() starts one server for the JVM and sets the properties (before BuildConfig loads);
 * reset() clears the state between tests. A person's run: main() starts it and prints the properties.
 */
package org.evlazo.academy.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ApiStubServer(private val catalogueFile: File = findCatalogue()) : AutoCloseable {

    /** Remote-config flags served at GET api/remote-config; a run may change them at any time. */
    val flags: MutableMap<String, Boolean> =
        ConcurrentHashMap(mapOf("enableWalkThrough" to false, "enableDownloads" to false))

    /** Decides whether a bearer token is accepted; by default any token the app holds. */
    @Volatile
    var tokenCheck: (String) -> Boolean = { it.isNotBlank() && it != "null" }

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()
    private lateinit var api: ApiStubState

    /** The learner's profile as the API keeps it; a test may set fields (e.g. "onboarding") before signing in. */
    val profile: MutableMap<String, Any?> get() = api.profile

    /** Awards a credential (completion or participation) for a course; the search history's texts, for a test to look at. */
    fun award(courseId: String, completion: Boolean) = api.award(courseId, completion)
    val searchTexts: List<String> get() = api.searchHistory.map { it.second }

    /** Enrolments as the API keeps them (course id -> enrolment date); a test may add one before signing in. */
    val enrollments: MutableMap<String, String> get() = api.enrollments

    /** Teams, forum posts, responses/comments and votes ("itemId|username") as the API keeps them, for a test to look at. */
    val savedTeams: List<Map<String, Any?>> get() = api.teams
    val savedPosts: List<Map<String, Any?>> get() = api.posts
    val savedResponses: List<Map<String, Any?>> get() = api.responses
    val savedVotes: Set<String> get() = api.votes

    /** Weekly learning goals saved (course id -> request fields) and units completed, for a test to look at (or to add to). */
    val savedWeeklyGoals: Map<String, Map<String, Any?>> get() = api.weeklyGoals
    val completedUnits: MutableSet<String> get() = api.completedUnits

    /** SCORM values posted per unit (unit id -> name -> value), for a test to look at. */
    val scormValues: MutableMap<String, MutableMap<String, Any?>> get() = api.scormValues

    /** Feedback received (JSON fields, or the support form's parts), for a test to look at. */
    val feedback: List<Map<String, Any?>> get() = api.feedback

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    val apiUrl: String get() = baseUrl + "api/"
    val gatewayUrl: String get() = baseUrl + "gw/"
    val lmsUrl: String get() = baseUrl + "lms/"
    val feedbackUrl: String get() = baseUrl + "support"

    /** Every request served so far, as "METHOD /path?query", for a run to look at. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** A test's outage: the next calls whose path contains a key get 500, as many as its count. */
    val outages: MutableMap<String, Int> = ConcurrentHashMap()

    fun start(): ApiStubServer {
        reset()
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        return this
    }

    /** Drops all state the requests made; the catalogue is read again. */
    fun reset() {
        synchronized(routes) {
            routes.clear()
            requests.clear()
            outages.clear()
            flags.putAll(mapOf("enableWalkThrough" to false, "enableDownloads" to false))
            @Suppress("UNCHECKED_CAST")
            api = ApiStubState(Json.parse(catalogueFile.readText()) as Map<String, Any?>) { baseUrl }
            api.register(this)
            route("GET", "api/remote-config", auth = false) { ok(flags.toMap()) }
            route("GET", "lms/xblock/{unit_id}", auth = false) { unitPage(it.path["unit_id"]!!) }
            route("GET", "lms/static/unit.css", auth = false) {
                Reply(200, "text/css", "body{font-family:sans-serif;margin:16px}".toByteArray())
            }
            route("GET", "files/scorm/{course_id}/{unit_id}", auth = false) {
                scormZip(it.path["course_id"]!!, it.path["unit_id"]!!.removeSuffix(".zip"))
            }
            route("GET", "files/img/{name}", auth = false) { Reply(200, "image/png", PNG) }
            route("GET", "files/partner/{name}", auth = false) {
                val title = api.courseTitle(it.path["name"]!!.removeSuffix(".html")) ?: return@route notFound()
                Reply(200, "text/html; charset=utf-8", "<html><body><h1>$title</h1></body></html>".toByteArray())
            }
            route("GET", "files/credentials/{name}", auth = false) { credentialFile(it.path["name"]!!) }
            route("GET", "files/upload/{name}", auth = false) {
                api.uploads[it.path["name"]]?.let { bytes -> Reply(200, "image/jpeg", bytes) } ?: notFound()
            }
        }
    }

    /** Sets the system properties that BuildConfig reads its base URLs from. */
    fun setAppProperties(): ApiStubServer {
        appProperties().forEach { (key, value) -> System.setProperty(key, value) }
        return this
    }

    fun appProperties(): Map<String, String> = mapOf(
        "academy.api" to apiUrl,
        "academy.gateway" to gatewayUrl,
        "academy.lms" to lmsUrl,
        "academy.feedback" to feedbackUrl,
    )

    override fun close() = http.stop(0)

    internal fun route(method: String, pattern: String, auth: Boolean = true, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/'), auth, handler)
    }

    private fun unitPage(unitId: String): Reply {
        val unit = api.unit(unitId) ?: return notFound()
        val html = """<!DOCTYPE html>
            |<html><head><meta charset="utf-8"><title>${unit.title}</title>
            |<link rel="stylesheet" href="${lmsUrl}static/unit.css"></head>
            |<body><h1>${unit.title}</h1><p>${unit.courseTitle}: ${unit.sequenceTitle}</p>
            |<img src="${baseUrl}files/img/unit.png" alt=""><img src="data:image/png;base64,iVBORw0KGgo=" alt="">
            |<div class="xblock" data-block-type="${unit.type}" data-usage-id="${unit.id}"></div></body></html>""".trimMargin()
        return Reply(200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun scormZip(courseId: String, unitId: String): Reply {
        val unit = api.unit(unitId)?.takeIf { it.courseId == courseId } ?: return notFound()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("assets/unit.css"))
            zip.write("body{font-family:sans-serif}".toByteArray())
            zip.putNextEntry(ZipEntry("imsmanifest.xml"))
            zip.write(
                """<?xml version="1.0" encoding="UTF-8"?>
                |<manifest identifier="${unit.id}" version="1.2"><metadata><schema>ADL SCORM</schema>
                |<schemaversion>${if (unit.type == "scorm_v2") "2004 4th Edition" else "1.2"}</schemaversion></metadata>
                |<organizations default="org"><organization identifier="org">
                |<title>${unit.title}</title><item identifier="item" identifierref="res"><title>${unit.title}</title></item>
                |</organization></organizations><resources><resource identifier="res" type="webcontent"
                | adlcp:scormtype="sco" href="index.html"><file href="index.html"/></resource></resources></manifest>
                |""".trimMargin().toByteArray()
            )
            zip.putNextEntry(ZipEntry("index.html"))
            zip.write("<html><head><title>${unit.title}</title><link rel=\"stylesheet\" href=\"assets/unit.css\"></head><body><h1>${unit.title}</h1><p>${unit.courseTitle}</p></body></html>".toByteArray())
        }
        return Reply(200, "application/zip", out.toByteArray())
    }

    private fun credentialFile(name: String): Reply {
        val credential = api.credential(name.substringBeforeLast('.')) ?: return notFound()
        return if (name.endsWith(".pdf")) {
            Reply(200, "application/pdf", "%PDF-1.4\n% ${credential["slug"]} ${credential["course_id"]}\n%%EOF\n".toByteArray())
        } else {
            Reply(200, "text/html; charset=utf-8", "<html><body><h1>${credential["slug"]}</h1><p>${credential["course_id"]}</p></body></html>".toByteArray())
        }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Exception) {
            error(500, e.toString())
        }
        val body = reply.body
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.status == 204) -1 else body.size.toLong())
        if (reply.status != 204) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val rawPath = exchange.requestURI.rawPath.trim('/')
        requests += "$method /$rawPath" + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        val segments = rawPath.split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val body = exchange.requestBody.use { it.readBytes() }
        outages.entries.firstOrNull { it.value > 0 && it.key in rawPath }?.let { it.setValue(it.value - 1); return error(500, "Outage") }
        synchronized(routes) {
            val matching = routes.mapNotNull { route -> route.match(segments)?.let { route to it } }
            if (matching.isEmpty()) return notFound()
            val (route, params) = matching.firstOrNull { it.first.method == method } ?: return error(405, "Method not allowed")
            val call = Call(method, rawPath, params, query(exchange.requestURI.rawQuery), exchange.requestHeaders.mapKeys { it.key.lowercase() }
                .mapValues { it.value.joinToString(",") }, body)
            if (route.auth) {
                val token = call.headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
                if (token == null || !tokenCheck(token)) return error(401, "Authentication credentials were not provided.")
            }
            return route.handler(call)
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val (key, value) = (part.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    internal class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Call) -> Reply) {
        private val parts = pattern.split('/')

        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != parts.size) return null
            val params = mutableMapOf<String, String>()
            parts.zip(segments).forEach { (part, segment) ->
                if (part.startsWith("{")) params[part.trim('{', '}')] = segment else if (part != segment) return null
            }
            return params
        }
    }

    internal class Call(
        val method: String,
        val rawPath: String,
        val path: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
    ) {
        @Suppress("UNCHECKED_CAST")
        val json: Map<String, Any?> by lazy { (Json.parse(String(body)) as? Map<String, Any?>).orEmpty() }

        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default

        /** Parts of a multipart/form-data body by name. */
        val parts: Map<String, ByteArray> by lazy {
            val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"').orEmpty()
            if (boundary.isEmpty()) emptyMap() else Multipart.parse(body, boundary)
        }
    }

    internal class Reply(val status: Int, val contentType: String, val body: ByteArray)

    companion object {
        private var shared: ApiStubServer? = null

        /** The JVM's one server for the app: started once, with the app's system properties set. */
        @JvmStatic
        @Synchronized
        fun forApp(): ApiStubServer = shared ?: ApiStubServer().start().setAppProperties().also { shared = it }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = forApp()
            server.appProperties().forEach { (key, value) -> println("-D$key=$value") }
            println("API stand-in serving at ${server.baseUrl} (Ctrl-C stops it)")
            Thread.currentThread().join()
        }

        /** stubs/server/catalogue.json, looked up from the working directory upwards. */
        fun findCatalogue(): File {
            System.getProperty("academy.stubs.catalogue")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/catalogue.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/server/catalogue.json not found above ${System.getProperty("user.dir")}")
        }

        internal fun ok(value: Any?, status: Int = 200) = Reply(status, "application/json", Json.write(value).toByteArray())
        internal fun error(status: Int, detail: String) = ok(mapOf("detail" to detail), status)
        internal fun notFound() = error(404, "Not found.")
        internal fun noContent() = Reply(204, "application/json", ByteArray(0))

        /** A 1x1 grey PNG for every catalogue image. */
        private val PNG = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mN8+P9/PQAJYwPOXr+yWQAAAABJRU5ErkJggg==")
    }
}

/** JSON for the API stand-in: Moshi reads it, a small writer writes it (whole numbers without ".0"). */
internal object Json {
    private val reader = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).lenient()

    fun parse(text: String): Any? = if (text.isBlank()) null else reader.fromJson(text)

    fun write(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(out: StringBuilder, value: Any?) {
        when (value) {
            null -> out.append("null")
            is String -> quote(out, value)
            is Boolean -> out.append(value)
            is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) out.append(value.toLong()) else out.append(value)
            is Number -> out.append(value)
            is Map<*, *> -> {
                out.append('{')
                value.entries.forEachIndexed { i, (key, item) ->
                    if (i > 0) out.append(',')
                    quote(out, key.toString())
                    out.append(':')
                    write(out, item)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                value.forEachIndexed { i, item ->
                    if (i > 0) out.append(',')
                    write(out, item)
                }
                out.append(']')
            }
            else -> quote(out, value.toString())
        }
    }

    private fun quote(out: StringBuilder, text: String) {
        out.append('"')
        text.forEach { c ->
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}

/** multipart/form-data bodies as OkHttp's MultipartBody writes them. */
internal object Multipart {
    fun parse(body: ByteArray, boundary: String): Map<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1)
                ?: return@mapNotNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}
