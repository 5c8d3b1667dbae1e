/*
 * Parses a data list of id and path pairs. Only the inner ScormPackageLinkResponse converts
 * itself, into a ScormPackageLinksModel, so callers map the list one entry at a time.
 */
package org.evlazo.academy.data.network.response.offline

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.courseStructure.offline.ScormPackageLinksModel

data class ScormPackageLinksResponse(
    @Json(name = "data") val data: List<ScormPackageLinkResponse>
) {
    data class ScormPackageLinkResponse(
        @Json(name = "id") val id: String,
        @Json(name = "path") val path: String
    ) {
        fun toDomainModel(): ScormPackageLinksModel {
            return ScormPackageLinksModel(id, path)
        }
    }
}
