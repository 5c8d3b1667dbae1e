package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.VLESessionStartResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.VLESessionStartModel

/**
 * Drops the envelope, so only the data payload reaches the domain model.
 */
fun mapVleSessionStart(it: DataResponse<VLESessionStartResponse>): VLESessionStartModel {
    return it.data.toDomainModel()
}
