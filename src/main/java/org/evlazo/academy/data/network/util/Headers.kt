/*
 * Builds a new header map on each call. A token abc gives Authorization "Bearer abc", and cookies
 * a=1 and b=2 add Cookie "a=1; b=2".
 */
package org.evlazo.academy.data.network.util

import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse

object Headers {
    fun getHeaders(token: String?): HashMap<String, String> =
        hashMapOf("Authorization" to "Bearer $token")

    fun getHeadersWithCookie(
        token: String?,
        cookie: ExchangeSessionCookieResponse
    ): HashMap<String, String> =
        getHeaders(token).apply { put("Cookie", cookie.cookies.joinToString("; ")) }
}
