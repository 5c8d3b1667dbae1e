/*
 * Contract for getting an exchange session cookie: a cached one, a freshly fetched one, or forcing
 * a refetch.
 */
package org.evlazo.academy.data.network.client

import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse

interface ExchangeCookieManager {

    suspend fun getCookie() : Flow<ExchangeSessionCookieResponse>

    suspend fun resetCookie() : Flow<ExchangeSessionCookieResponse>

    fun invalidateExpirationDate()
}
