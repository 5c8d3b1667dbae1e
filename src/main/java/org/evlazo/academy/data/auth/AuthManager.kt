/*
 * Declares an AppAuth-based login contract: building authorization and end-session intents,
 * handling the authorization response, refreshing tokens, supplying access tokens and persisting
 * the AuthState.
 */
package org.evlazo.academy.data.auth

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import net.openid.appauth.AuthState

interface AuthManager {
    val authState : AuthState

    fun getEndSessionIntent() : Intent

    fun startAuthorization() : Flow<Intent?>

    fun handleAuthorizationResponse(data : Intent?) : Flow<Boolean>

    fun createTokenRefreshRequest() : Flow<Boolean>

    suspend fun getAccessTokenForRequest() : Flow<String?>

    fun saveAuthState()
}
