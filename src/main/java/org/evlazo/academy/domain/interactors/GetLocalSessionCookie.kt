/*
 * Exposes the exchange cookie manager's stored session cookie as a Flow; execute is a suspend
 * function that returns getCookie unchanged.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse

class GetLocalSessionCookie @Inject constructor(
    private val manager: ExchangeCookieManagerImpl
) {
    suspend fun execute(): Flow<ExchangeSessionCookieResponse> =
        manager.getCookie()
}
