package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.TimedAssessmentDetailResponse
import org.evlazo.academy.data.network.response.constants.DataResponse
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel

/**
 * Same mapping as mapTimedAssessmentDetails: only the data payload is converted.
 */
fun mapUpdatedTimedAssessmentDetails(
    it: DataResponse<TimedAssessmentDetailResponse>
): TimedAssessmentDetailModel {
    return it.data.toDomainModel()
}
