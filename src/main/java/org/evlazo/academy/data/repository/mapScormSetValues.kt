/*
 * True only if every response's result equals "Success" exactly; an empty list gives true.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.ResultResponse

fun mapScormSetValues(responseList: List<ResultResponse>): Boolean {
    return responseList.map { it.result == "Success" }.all { it }
}
