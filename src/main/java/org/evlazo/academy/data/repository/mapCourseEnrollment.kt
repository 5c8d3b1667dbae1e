/*
 * Passes the response's nullable success flag through unchanged, so null stays null.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.SuccessResponse

fun mapCourseEnrollment(it: SuccessResponse): Boolean? {
    return it.success
}
