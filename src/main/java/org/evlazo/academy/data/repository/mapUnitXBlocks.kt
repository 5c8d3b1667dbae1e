package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.constants.ListDataResponse
import org.evlazo.academy.data.network.response.offline.UnitXBlockDataResponse
import org.evlazo.academy.domain.model.courseStructure.offline.UnitXBlocksModel

/**
 * Converts every XBlock entry in order; an empty response gives an empty list.
 */
suspend fun mapUnitXBlocks(response: ListDataResponse<UnitXBlockDataResponse>): List<UnitXBlocksModel> {
    return response.data.map { it.toDomainModel() }
}
