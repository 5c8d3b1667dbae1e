package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.SectionsModel

/**
 * The defaults let a missing "all" or "completed" decode as 0 instead of failing.
 */
@JsonClass(generateAdapter = true)
data class SectionsResponse(
    @Json(name = "all") val all: Int = 0,
    @Json(name = "completed") val completed: Int = 0
) {
    fun toDomainModel(): SectionsModel = SectionsModel(
        all = all,
        completed = completed
    )
}
