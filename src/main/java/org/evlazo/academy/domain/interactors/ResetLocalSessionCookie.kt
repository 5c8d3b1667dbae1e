/*
 * Hands back the flow from resetCookie on the concrete exchange cookie manager, adding no error
 * handling of its own.
 */
package org.evlazo.academy.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse

class ResetLocalSessionCookie @Inject constructor(
    private val manager: ExchangeCookieManagerImpl
) {
     /**
      * Errors from the manager reach the collector unchanged.
      */
     suspend fun execute(): Flow<ExchangeSessionCookieResponse?> {
         return manager.resetCookie()
    }
}
