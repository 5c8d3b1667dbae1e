/*
 * Turns an unauthorized error into a log-out: the exchange cookie's expiration date is invalidated
 * first, then the auth manager's end-session intent is published in a state flow. The intent stays
 * there until a collector calls resetLogOutIntent.
 */
package org.evlazo.academy.data.auth

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl

class AuthServiceImpl @Inject constructor(
    @ApplicationContext val context: Context,
    override val authManager: AuthManagerImpl,
    val exchangeCookieManager: ExchangeCookieManagerImpl
) : AuthService(authManager) {
    /**
     * Null means no log-out is pending.
     */
    val logOutIntent = MutableStateFlow<Intent?>(null)

    override fun resetLogOutIntent() {
        logOutIntent.value = null
    }

    override fun handleUnauthorizedError() {
        endSession()
    }

    private fun endSession() {
        exchangeCookieManager.invalidateExpirationDate()
        logOutIntent.value = authManager.getEndSessionIntent()
    }
}
