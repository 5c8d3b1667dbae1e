package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.offline.ScormPackageLinksResponse
import org.evlazo.academy.domain.model.courseStructure.offline.ScormPackageLinksModel

/**
 * Produces one model per link entry, in response order; an empty list stays empty.
 */
suspend fun mapScormDownloadLinks(response: ScormPackageLinksResponse): List<ScormPackageLinksModel> {
    return response.data.map { it.toDomainModel() }
}
