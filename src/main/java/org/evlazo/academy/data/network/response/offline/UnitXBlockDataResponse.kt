package org.evlazo.academy.data.network.response.offline

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.offline.UnitXBlocksModel

@JsonClass(generateAdapter = true)
data class UnitXBlockDataResponse(
    @Json(name = "id") val id: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "type") val type: String
) {
    fun toDomainModel(): UnitXBlocksModel {
        return UnitXBlocksModel(id, displayName, type)
    }
}
