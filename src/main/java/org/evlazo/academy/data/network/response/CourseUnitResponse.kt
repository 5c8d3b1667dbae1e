/*
 * Holds one course unit as read from JSON, where completion, id, title and type are required and
 * path may be null, and converts it to the domain unit model.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType

@JsonClass(generateAdapter = true)
data class CourseUnitResponse(
    @Json(name = "complete")
    val complete: Boolean,
    @Json(name = "id")
    val id: String,
    @Json(name = "path")
    val path: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String
) {
    /**
     * A missing path becomes "", and the url is built from the id alone: id "u1" gives
     * "xblock/u1".
     */
    fun toDomainModel(): CourseUnitModel = CourseUnitModel(
        id = id,
        title = title,
        path = path ?: "",
        type = CourseUnitType.getByLabel(type),
        url = "xblock/$id",
        completed = complete
    )
}
