/*
 * Returns transform(body) for a successful response that has a body. Otherwise it reports a
 * Failure to onError and then throws it.
 */
package org.evlazo.academy.data.network.util

import org.evlazo.academy.domain.interactors.common.Failure
import retrofit2.Response

fun <T, R> request(onError: (Failure) -> Unit, response: Response<T>, transform: (T) -> R): R {
    val body = response.body()
    if (response.isSuccessful && body != null) return transform(body)
    // Codes 401 to 403 give UnauthorizedError, so 402 does too. A 404 falls through to
    // ServerError, and so does a 200 or 204 with no body.
    val failure = when (response.code()) {
        in 401..403 -> Failure.UnauthorizedError(response.message())
        503 -> Failure.ServerUnderMaintenance(response.message())
        500 -> Failure.InternalServerError(response.message())
        else -> Failure.ServerError(response.message())
    }
    onError(failure)
    throw failure
}
