/*
 * Caches the exchange session cookie and refetches it when it expires or is reset. getCookie and
 * resetCookie return cold flows, so the work runs only when a collector collects them.
 * requestCookie gets an access token from the auth manager, calls the API with headers built from
 * it, and stores both the response and its parsed expiry. That shared state decides what getCookie
 * returns. expirationDate starts at construction time, so the first collection always fetches.
 */
package org.evlazo.academy.data.network.client

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.data.network.util.request
import org.evlazo.academy.util.extensions.toGMTDate

class ExchangeCookieManagerImpl @Inject constructor(
    private val authManager: AuthManagerImpl,
    private val apiClient: WhoApiClient
    ): ExchangeCookieManager{

    lateinit var cookieSession: ExchangeSessionCookieResponse
    var expirationDate: Date = Date()

    override suspend fun getCookie(): Flow<ExchangeSessionCookieResponse> {
        return flow{
            // cookieSession is read only when the expiry is in the future, which happens only
            // after requestCookie has stored a response.
            val response = if (expirationDate.after(Date())) {
                cookieSession
            } else {
                requestCookie()
            }
            emit(response)
        }
    }

    override suspend fun resetCookie(): Flow<ExchangeSessionCookieResponse> {
        return flow {
            emit(requestCookie())
        }
    }

    /**
     * Setting the expiry to now makes the next getCookie collection fetch a new cookie.
     */
    override fun invalidateExpirationDate() {
        expirationDate = Date()
    }

    private suspend fun requestCookie(): ExchangeSessionCookieResponse{
        val accessToken = authManager.getAccessTokenForRequest().first()
        val headers = Headers.getHeaders(accessToken)
        val response = request({}, apiClient.getExchangeSessionCookie(headers)) { it }
        // Takes the third cookie as the session cookie, so a response with fewer than three
        // cookies throws. If that cookie has no expiry, the old date stays.
        setExpirationDate(response.cookies[2])
        cookieSession = response
        return response
    }

    // Reads the "expires=" value of the session cookie, if present
    private fun setExpirationDate(sessionCookie: String){
        // The lookarounds keep only the text between "expires=" and "GMT;", leaving both markers
        // out.
        Regex("(?<=expires=)(.*)(?=GMT;)").find(sessionCookie)?.value?.let {
            expirationDate = it.toGMTDate()
        }
    }
}
