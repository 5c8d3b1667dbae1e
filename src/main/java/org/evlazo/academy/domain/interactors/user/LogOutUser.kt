/*
 * Ends the user's session by first invalidating the exchange cookie's expiration date, then
 * returning the auth manager's end-session intent to the caller.
 */
package org.evlazo.academy.domain.interactors.user

import android.content.Intent

import javax.inject.Inject

import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl

class LogOutUser @Inject constructor(
    private val authManager: AuthManagerImpl,
    private val exchangeCookieManager: ExchangeCookieManagerImpl,
) {

    fun endSession(): Intent {
        exchangeCookieManager.invalidateExpirationDate()
        return authManager.getEndSessionIntent()
    }
}
