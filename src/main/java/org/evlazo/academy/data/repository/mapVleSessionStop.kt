package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.VLESessionStopResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.VLESessionStopModel

/**
 * Unwraps the envelope like session start; the data payload becomes the model.
 */
fun mapVleSessionStop(it: DataResponse<VLESessionStopResponse>): VLESessionStopModel {
    return it.data.toDomainModel()
}
