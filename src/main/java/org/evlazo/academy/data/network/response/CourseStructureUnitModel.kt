package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType

@JsonClass(generateAdapter = true)
data class CourseStructureUnitModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "complete")
    val complete: Boolean?,
    @Json(name = "effort_time")
    val effortTime: String?,
    @Json(name = "resume_block")
    val resumeBlock: Boolean,
    @Json(name = "type")
    val type: String?,
    @Json(name = "path")
    val path: String?,
) {
    /**
     * A null or missing "complete" becomes false, and a missing "effort_time" becomes an empty
     * string. "path" and the raw "type" label stay possibly null when passed on.
     */
    fun toDomainModel(): CourseDetailUnitModel = CourseDetailUnitModel(
        id = id,
        title = title,
        path = path,
        complete = complete ?: false,
        effortTime = effortTime ?: "",
        resumeBlock = resumeBlock,
        type = CourseUnitType.getByLabel(type)
    )
}
