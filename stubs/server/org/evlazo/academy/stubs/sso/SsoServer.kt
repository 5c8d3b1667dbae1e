/*
 * Stand-in for the sign-in server (the OIDC issuer at BuildConfig.KEYCLOAK_URL, system property academy.keycloak),
 * which can't be had here. An https server on 127.0.0.1 (JDK com.sun.net.httpserver, certificate from LocalTls) with:
 *   GET  .well-known/openid-configuration   the discovery document
 *   GET  protocol/openid-connect/auth       signs in `user` and redirects to redirect_uri with a code and the state
 *   POST protocol/openid-connect/token      authorization_code (the code_verifier must match the PKCE challenge)
 *                                           and refresh_token; tokens are JWTs (HS256 with a key made at start)
 *   GET  protocol/openid-connect/logout     ends the user's session and redirects to post_logout_redirect_uri
 * refuseTokens makes the token endpoint answer invalid_grant, expireSessions() ends all sessions; userOf(token) tells
 * the other stand-ins who holds an access token that is still valid.
 *
 * Tests: SsoServer.forApp() starts one server for the JVM's app classes and sets academy.keycloak; reset() clears the
 * sessions between tests.
 */
package org.evlazo.academy.stubs.sso

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds every grant in memory: the authorize endpoint stores a grant under a one-time code, the
 * token endpoint consumes that code or a refresh token and issues a signed access token, whose
 * expiry userOf consults, plus a fresh refresh token. Logout and expireSessions drop those
 * entries, and reset() restores the starting state between tests.
 */
class SsoServer : AutoCloseable {

    data class User(val id: String, val name: String, val email: String)

    /** The user who signs in at the authorize endpoint (the stand-in has no login form). */
    @Volatile
    var user = User("learner-1", "Alex Learner", "alex.learner@evlazo.test")

    /** When set, the token endpoint refuses every code and refresh token. */
    @Volatile
    var refuseTokens = false

    @Volatile
    var accessTokenSeconds = 300L

    private class Grant(val user: User, val clientId: String, val redirectUri: String, val challenge: String?,
                        val method: String, val nonce: String?, val scope: String)

    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val accessTokens = ConcurrentHashMap<String, Pair<User, Long>>()
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }

    private val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val issuer: String get() = "https://127.0.0.1:${https.address.port}/auth/realms/app"

    /** Every request served so far, as "METHOD /path?query". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): SsoServer {
        https.httpsConfigurator = HttpsConfigurator(LocalTls.context())
        https.executor = Executors.newCachedThreadPool { Thread(it, "sso-stand-in").apply { isDaemon = true } }
        https.createContext("/auth/realms/app/") { handle(it) }
        https.start()
        return this
    }

    fun reset() {
        codes.clear(); refreshTokens.clear(); accessTokens.clear(); requests.clear()
        refuseTokens = false
        accessTokenSeconds = 300L
        user = User("learner-1", "Alex Learner", "alex.learner@evlazo.test")
    }

    /** The user an access token was issued to, while it is valid and its session has not ended. */
    fun userOf(accessToken: String): User? =
        accessTokens[accessToken]?.takeIf { it.second > System.currentTimeMillis() }?.first

    /** Ends every session, as when they expire at the server: the tokens issued so far stop working. */
    fun expireSessions() {
        refreshTokens.clear(); accessTokens.clear()
    }

    fun setAppProperties(): SsoServer {
        System.setProperty("academy.keycloak", "$issuer/")
        return this
    }

    override fun close() = https.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests += "${exchange.requestMethod} ${uri.rawPath}" + (uri.rawQuery?.let { "?$it" } ?: "")
        val params = form(uri.rawQuery) + form(exchange.requestBody.use { String(it.readBytes()) })
        val (status, headers, body) = try {
            // The certs endpoint lists no keys, while Keycloak's lists the public keys its tokens
            // verify with. Tokens here are signed with a secret HS256 key, so clients cannot check
            // them this way.
            when (uri.path.removePrefix("/auth/realms/app/")) {
                ".well-known/openid-configuration" -> json(200, discovery())
                "protocol/openid-connect/certs" -> json(200, JSONObject().put("keys", JSONArray()))
                "protocol/openid-connect/auth" -> authorize(params)
                "protocol/openid-connect/token" -> token(params)
                "protocol/openid-connect/logout" -> logout(params)
                else -> json(404, JSONObject().put("error", "not_found"))
            }
        } catch (e: Exception) {
            json(500, JSONObject().put("error", "server_error").put("error_description", e.toString()))
        }
        headers.forEach { (key, value) -> exchange.responseHeaders.add(key, value) }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun discovery() = JSONObject()
        .put("issuer", issuer)
        .put("authorization_endpoint", "$issuer/protocol/openid-connect/auth")
        .put("token_endpoint", "$issuer/protocol/openid-connect/token")
        .put("end_session_endpoint", "$issuer/protocol/openid-connect/logout")
        .put("jwks_uri", "$issuer/protocol/openid-connect/certs")
        .put("response_types_supported", JSONArray(listOf("code")))
        .put("grant_types_supported", JSONArray(listOf("authorization_code", "refresh_token")))
        .put("subject_types_supported", JSONArray(listOf("public")))
        .put("id_token_signing_alg_values_supported", JSONArray(listOf("HS256")))
        .put("code_challenge_methods_supported", JSONArray(listOf("plain", "S256")))
        .put("scopes_supported", JSONArray(listOf("openid", "offline_access", "profile", "email")))

    private fun authorize(params: Map<String, String>): Triple<Int, Map<String, String>, String> {
        val redirectUri = params["redirect_uri"] ?: return json(400, error("invalid_request", "redirect_uri missing"))
        val state = params["state"]?.let { "&state=" + enc(it) }.orEmpty()
        if (params["response_type"] != "code" || params["client_id"].isNullOrEmpty()) {
            return redirect("$redirectUri?error=unsupported_response_type$state")
        }
        // Any non-empty client_id and any redirect_uri are accepted, and a code lasts until it is
        // redeemed. Keycloak checks both values against a registered client and expires an unused
        // code after a short lifespan.
        val code = randomToken()
        codes[code] = Grant(user, params["client_id"]!!, redirectUri, params["code_challenge"],
            params["code_challenge_method"] ?: "plain", params["nonce"], params["scope"] ?: "openid")
        return redirect("$redirectUri?code=$code$state")
    }

    private fun token(params: Map<String, String>): Triple<Int, Map<String, String>, String> {
        // A refresh token is removed on use and replaced, so an older one is refused. By default,
        // Keycloak does not revoke a refresh token when it is used.
        val grant = when (params["grant_type"]) {
            "authorization_code" -> codes.remove(params["code"].orEmpty())
                ?.takeIf { it.redirectUri == params["redirect_uri"] && it.clientId == params["client_id"] }
                ?.takeIf { it.challenge == null || it.challenge == challengeOf(params["code_verifier"], it.method) }
            "refresh_token" -> refreshTokens.remove(params["refresh_token"].orEmpty())
                ?.takeIf { it.clientId == params["client_id"] }
            else -> return json(400, error("unsupported_grant_type", params["grant_type"].orEmpty()))
        }
        if (grant == null || refuseTokens) return json(400, error("invalid_grant", "Token refused"))
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iss", issuer).put("sub", grant.user.id).put("aud", grant.clientId)
            .put("azp", grant.clientId).put("iat", now).put("exp", now + accessTokenSeconds)
            .put("name", grant.user.name).put("preferred_username", grant.user.id).put("email", grant.user.email)
        val accessToken = jwt(JSONObject(claims.toString()).put("jti", randomToken()).put("scope", grant.scope))
        accessTokens[accessToken] = grant.user to (now + accessTokenSeconds) * 1000
        val refreshToken = randomToken()
        refreshTokens[refreshToken] = Grant(grant.user, grant.clientId, grant.redirectUri, null, "", null, grant.scope)
        // Keycloak's token response also carries refresh_expires_in and session_state, which this
        // stub leaves out.
        val response = JSONObject().put("access_token", accessToken).put("token_type", "Bearer")
            .put("expires_in", accessTokenSeconds).put("refresh_token", refreshToken).put("scope", grant.scope)
            .put("id_token", jwt(claims.apply { grant.nonce?.let { put("nonce", it) } }))
        return json(200, response)
    }

    private fun logout(params: Map<String, String>): Triple<Int, Map<String, String>, String> {
        // The hint is decoded without checking its signature, unlike Keycloak, which validates
        // id_token_hint before ending the session.
        val subject = params["id_token_hint"]?.split('.')?.getOrNull(1)
            ?.let { JSONObject(String(Base64.getUrlDecoder().decode(it))).optString("sub") }
        if (subject != null) {
            refreshTokens.values.removeIf { it.user.id == subject }
            accessTokens.values.removeIf { it.first.id == subject }
        }
        val target = params["post_logout_redirect_uri"] ?: return json(200, JSONObject().put("logged_out", true))
        return redirect(target + (params["state"]?.let { "?state=" + enc(it) }.orEmpty()))
    }

    private fun challengeOf(verifier: String?, method: String): String? = when {
        verifier == null -> null
        method == "S256" -> Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        else -> verifier
    }

    private fun jwt(claims: JSONObject): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val unsigned = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    private fun randomToken() = ByteArray(24).also { random.nextBytes(it) }
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    private fun error(code: String, description: String) =
        JSONObject().put("error", code).put("error_description", description)

    private fun json(status: Int, body: JSONObject) =
        Triple(status, mapOf("Content-Type" to "application/json", "Cache-Control" to "no-store"), body.toString())

    private fun redirect(location: String) = Triple(302, mapOf("Location" to location), "")

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val (key, value) = (part.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    companion object {
        private var shared: SsoServer? = null

        /** The JVM's one sign-in server for the app: started once, with academy.keycloak set. */
        @JvmStatic
        @Synchronized
        fun forApp(): SsoServer = shared ?: SsoServer().start().setAppProperties().also { shared = it }
    }
}
