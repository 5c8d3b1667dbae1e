/*
 * Returns true only when the response's result is exactly "ok", matched case-sensitively.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.ResultResponse

fun mapBlockCompletion(it: ResultResponse): Boolean {
    return it.result == "ok"
}
