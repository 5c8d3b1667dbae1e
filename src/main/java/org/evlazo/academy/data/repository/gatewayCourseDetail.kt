package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.GatewayCourseDetailResponse
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel

/**
 * Maps the gateway course detail response to its domain model.
 */
suspend fun gatewayCourseDetail(response: GatewayCourseDetailResponse): GatewayCourseDetailModel = response.toDomainModel()
