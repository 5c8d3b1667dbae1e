package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.TimedAssessmentDetailResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel

/**
 * Unwraps the DataResponse envelope and converts only its data payload.
 */
fun mapTimedAssessmentDetails(
    it: DataResponse<TimedAssessmentDetailResponse>
): TimedAssessmentDetailModel {
    return it.data.toDomainModel()
}
