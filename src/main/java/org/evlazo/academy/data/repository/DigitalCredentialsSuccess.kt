/*
 * Function object that returns a SuccessResponse's success flag, which may be null.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.SuccessResponse

object DigitalCredentialsSuccess: (SuccessResponse) -> Boolean? {
    override fun invoke(response: SuccessResponse) = response.success
}
