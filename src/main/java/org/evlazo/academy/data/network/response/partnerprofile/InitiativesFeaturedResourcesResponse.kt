package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.data.network.response.CourseResponse
import org.evlazo.academy.domain.model.partner.InitiativesFeaturedResourcesModel

@JsonClass(generateAdapter = true)
data class InitiativesFeaturedResourcesResponse(

    @Json(name = "status")
    val status: String?,
    @Json(name = "metadata")
    val courses: List<CourseResponse>?
) {
    fun toDomainModel(): InitiativesFeaturedResourcesModel {
        // A null courses list stays null instead of becoming empty, and status is passed through
        // unchanged.
        return InitiativesFeaturedResourcesModel(
            status = status,
            courses = courses?.map { course -> course.toDomainModel() }
        )
    }
}
