/*
 * Wraps Retrofit calls so that callers get either a transformed body or a thrown Failure. request
 * checks connectivity, runs the call, maps the HTTP status to a Failure subtype, reports a
 * matching ErrorCode to errorHandler, and rethrows. The token variants read the first emitted
 * access token (and cookie) and build headers from it. They then delegate to request, so they
 * share its status mapping and error reporting.
 */
package org.evlazo.academy.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.evlazo.academy.data.auth.AuthManager
import org.evlazo.academy.data.network.client.ExchangeCookieManager
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.Headers
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.domain.interactors.common.Failure
import retrofit2.Response
import timber.log.Timber

open class BaseRepository @Inject constructor(
    private val networkHandler: NetworkHandler,
    private val authManager: AuthManager,
    private val cookieManager: ExchangeCookieManager,
    private val errorHandler: ErrorHandler
) {
    suspend fun <T, R> request(apiCall: suspend () -> Response<T>, transform: suspend (T) -> R): R {
        if (networkHandler.isNetworkAvailable()) {
            // apiCall() runs outside the try, so an exception it throws propagates without being
            // logged or reported to errorHandler.
            val response = apiCall()
            try {
                // when takes the first matching branch, so 204 is handled before the 200..300
                // range. There the missing body would otherwise end in InvalidObject.
                when (response.code()) {
                    // No body is read for 204; Unit is handed to transform in place of one.
                    204 -> return transform(Unit as T)

                    in 200..300 -> {
                        val responseBody = response.body()
                        // Any status from 200 to 300 inclusive except 204 needs a non-null body,
                        // else Failure.InvalidObject is thrown.
                        responseBody?.let {
                            return transform(it)
                        } ?: throw Failure.InvalidObject
                    }

                    in 401..403 -> throw Failure.UnauthorizedError(response.message())

                    503 -> throw Failure.ServerUnderMaintenance(response.message())

                    500 -> throw Failure.InternalServerError(response.message())

                    else -> throw Failure.ServerError(response.message())
                }
            } catch (e: Throwable) {
                // The catch only logs and notifies errorHandler. The same throwable is rethrown
                // afterwards, so callers still see it.
                Timber.e(e)
                when {
                    e is Failure.ServerUnderMaintenance ->
                        errorHandler.errorType(ErrorCode.SERVER_UNDER_MAINTENANCE)

                    e is Failure.InternalServerError ->
                        errorHandler.errorType(ErrorCode.INTERNAL_SERVER_ERROR)

                    e is Failure.UnauthorizedError ->
                        errorHandler.errorType(ErrorCode.UNAUTHORIZED_ERROR)

                    e is Failure.ServerError ->
                        errorHandler.errorType(ErrorCode.SERVER_ERROR)

                    else -> errorHandler.errorType(ErrorCode.UNKNOWN_ERROR)
                }
                throw e

            }
        } else {
            // Offline requests never invoke apiCall; the error is reported and NetworkConnection
            // thrown.
            errorHandler.errorType(ErrorCode.NO_NETWORK_CONNECTION)
            throw Failure.NetworkConnection
        }
    }

    suspend fun <T, R> requestWithToken(
        apiCall: suspend (HashMap<String, String>) -> Response<T>, transform: suspend (T) -> R,
        localOperation: (suspend () -> R)? = null
    ): R {
        // first() suspends until the token flow emits, then uses only that value.
        val token = authManager.getAccessTokenForRequest().first()
        // A null or blank token fails before any network check and without trying localOperation.
        if (!token.isNullOrBlank()) {
            // A failed request falls back to localOperation when one is given.
            return try {
                request({ apiCall(Headers.getHeaders(token)) }, transform)
            } catch (e: Exception) {
                // Offline failures also land here. A missing localOperation, or one returning
                // null, rethrows the original exception.
                localOperation?.invoke() ?: throw e
            }
        } else {
            throw Failure.AccessTokenInvalid
        }
    }

    /**
     * Same as requestWithToken without a local fallback; transform here cannot suspend.
     */
    suspend fun <T, R> callWithToken(
        apiCall: suspend (HashMap<String, String>) -> Response<T>,
        transform: (T) -> R
    ): R {
        val token = authManager.getAccessTokenForRequest().first()
        if (!token.isNullOrBlank()) {
            return request({ apiCall(Headers.getHeaders(token)) }, transform)
        } else {
            throw Failure.AccessTokenInvalid
        }
    }

    suspend fun <T, R> requestWithTokenAndCookie(
        apiCall: suspend (HashMap<String, String>) -> Response<T>,
        transform: (T) -> R
    ): R {
        val token = authManager.getAccessTokenForRequest().first()
        val cookie = cookieManager.getCookie().first()

        // A missing cookie is reported as AccessTokenInvalid too. For example, a valid token with
        // an empty cookies list still throws.
        if (!token.isNullOrBlank() && cookie.cookies.isNotEmpty()) {
            return request({ apiCall(Headers.getHeadersWithCookie(token, cookie)) }, transform)
        } else {
            throw Failure.AccessTokenInvalid
        }
    }
}
