/*
 * Reads a course's has_overview flag through Moshi and copies it into a
 * CourseDetailOverviewStatusModel for the domain layer.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.couseoverview.CourseDetailOverviewStatusModel

@JsonClass(generateAdapter = true)
data class CourseOverviewStatusResponse(
    @Json(name = "has_overview")
    val hasOverview: Boolean,
) {
    fun toDomainModel() = CourseDetailOverviewStatusModel(
        hasOverview
    )
}
