package org.evlazo.academy.data.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.domain.interactors.common.Failure
import timber.log.Timber

class AuthManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: AuthorizationService,
    private val errorHandler: ErrorHandler
) : AuthManager {
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Keys use deterministic AES256_SIV so the same key name always encrypts the same way and
     * lookups by name work. Values use AES256_GCM.
     */
    private var sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        APP_AUTH_PREFERENCE,
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    /**
     * Must stay below sharedPreferences, because property initializers run in declaration order
     * and getSavedAuthState reads that field.
     */
    internal var appAuthState = getSavedAuthState()

    /**
     * Emits the access token of the current authState.
     * authState.performActionWithFreshTokens is used to ensure the provided data is valid.
     */
    override suspend fun getAccessTokenForRequest() = callbackFlow {
        // Holds the state seen at call time, so a reset that replaces appAuthState during the
        // refresh does not switch instances mid-call.
        val state = appAuthState
        // A refresh replaces the tokens (the refresh token may rotate), so they are saved after it.
        val refreshes = state.needsTokenRefresh
        state.performActionWithFreshTokens(service,
            AuthState.AuthStateAction { accessToken, _, ex ->
                try {
                    if (ex != null) {
                        unableToHandleRequest(ex)
                        trySend("")
                    } else {
                        // A missing token without an exception is treated as a failure too, which
                        // clears the session and emits an empty token.
                        accessToken?.let {
                            if (refreshes) saveAuthState()
                            trySend(accessToken)
                        } ?: unableToHandleRequest(
                            Failure.AccessTokenInvalid
                        ).also { trySend("") }
                    }
                } catch (ex: Exception) {
                    // Any exception thrown while handling the result is turned into an emission
                    // instead of escaping the AppAuth callback.
                    trySend("")
                }
            })
        // Keeps the flow open until the collector cancels. callbackFlow fails if its block returns
        // without awaitClose.
        awaitClose { cancel() }
    }

    private fun unableToHandleRequest(ex: Exception) {
        Timber.tag("DEV2").e(ex.localizedMessage)
        relaunchExpiredSession()
    }

    /**
     * Builds a login request and emits the intent that authenticates the user.
     */
    override fun startAuthorization() = callbackFlow {
        val uri = Uri.parse(BuildConfig.KEYCLOAK_URL)
        AuthorizationServiceConfiguration.fetchFromIssuer(
            uri
        ) { serviceConfiguration: AuthorizationServiceConfiguration?, ex: AuthorizationException? ->
            if (serviceConfiguration != null) {
                val authRequest = AuthorizationRequest.Builder(
                    serviceConfiguration,
                    CLIENT_ID,
                    ResponseTypeValues.CODE,
                    Uri.parse(REDIRECT_URI)
                )
                    .setPrompt("login")
                    .setScope(SCOPE)
                    .build()
                val intent =
                    AuthorizationService(context).getAuthorizationRequestIntent(authRequest)
                trySend(intent)
            } else if (ex != null) {
                // On failure null is emitted, so the collector can offer the sign in again.
                Timber.e(ex)
                trySend(null)
            }
        }
        awaitClose { cancel() }
    }

    /**
     * Passes in the authorization response to be exchanged for an auth token.
     */
    override fun handleAuthorizationResponse(data: Intent?) = callbackFlow {
        // A null intent or an authorization error emits false; the flow stays open until cancelled.
        if (data == null) {
            Timber.e("${Throwable().stackTrace[0]}: unexpected intent call")
            trySend(false)
        } else {
            val authResp = AuthorizationResponse.fromIntent(data)
            val authEx = AuthorizationException.fromIntent(data)
            // The auth state is updated with the response before the code is exchanged.
            appAuthState.update(authResp, authEx)
            if ((authEx == null) && (authResp != null)) {
                val authCodeExReq = authResp.createTokenExchangeRequest()
                val authService = AuthorizationService(context)
                authService.performTokenRequest(
                    authCodeExReq
                ) { resp: TokenResponse?, ex: AuthorizationException? ->
                    appAuthState.update(resp, ex)
                    // Emits true only when a token response arrived. The updated state is not
                    // persisted here.
                    resp?.let { trySend(true) } ?: trySend(false)
                }
            } else {
                Timber.e("${Throwable().stackTrace[0]}: $authEx")
                trySend(false)
            }
        }
        awaitClose { cancel() }
    }

    /**
     * Reset auth state - should effectively return the user to a not logged in state
     */
    private fun resetAuthState() {
        appAuthState = AuthState()
        saveAuthState()
    }

    /**
     * Returns an intent to log the user out of the session.
     */
    override fun getEndSessionIntent(): Intent {
        val authConfig = appAuthState.authorizationServiceConfiguration
        if (authConfig == null) {
            val exception = Exception(EX_authorizationServiceConfiguration_NULL)
            Timber.e(exception)
            // Local state is cleared and the unauthorized error is reported before throwing, so
            // callers still get the exception.
            relaunchExpiredSession()
            throw exception
        }

        // The request is built before resetAuthState, which discards the configuration and the id
        // token it reads.
        val endSessionRequest = EndSessionRequest.Builder(authConfig)
            .setIdTokenHint(appAuthState.idToken)
            .setPostLogoutRedirectUri(Uri.parse(REDIRECT_URI))
            .build()

        // The local session is cleared before the logout intent is returned, even if the browser
        // logout never completes.
        resetAuthState()
        return service.getEndSessionRequestIntent(endSessionRequest)
    }

    /**
     * Stores the OpenID authentication session data securely in the Android EncryptedSharedPreferences.
     */
    override fun saveAuthState() {
        val editor = sharedPreferences.edit()
        editor.putString(APP_AUTH_STATE, appAuthState.jsonSerializeString())
        editor.apply()
    }

    /**
     * Refresh the token
     */
    override fun createTokenRefreshRequest() = callbackFlow {
        val request = appAuthState.createTokenRefreshRequest()
        service.performTokenRequest(request) { response, exception ->
            appAuthState.update(response, exception)
            // The state is persisted after every refresh attempt, whether it succeeded or failed.
            saveAuthState()
            trySend(response?.let { true } ?: false)
        }
        awaitClose { cancel() }
    }

    private fun relaunchExpiredSession() {
        val exception = Exception(EX_authorizationServiceConfiguration_NULL)
        Timber.e(exception)
        resetAuthState()
        // Runs in a new scope on IO so callers inside AppAuth callbacks do not block. The job is
        // not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            errorHandler.errorType(ErrorCode.UNAUTHORIZED_ERROR_WITHOUT_DATA)
        }
    }

    private fun getSavedAuthState(): AuthState {
        // With nothing stored yet, "{}" deserializes to a fresh AuthState with no tokens or
        // configuration.
        return AuthState.jsonDeserialize(sharedPreferences.getString(APP_AUTH_STATE, "{}") ?: "{}")
    }

    override val authState: AuthState get() = appAuthState

    companion object {
        private const val APP_AUTH_PREFERENCE = "appAuthPreference"
        private const val APP_AUTH_STATE = "appAuthState"
        private const val CLIENT_ID = "android-app"
        private const val REDIRECT_URI = "org.evlazo.academy:/oauth2redirect"
        /**
         * Space-separated OAuth scopes; offline_access asks the server for a refresh token.
         */
        private const val SCOPE = "openid offline_access"
        private const val EX_authorizationServiceConfiguration_NULL =
            "authorizationServiceConfiguration is null"
    }
}
