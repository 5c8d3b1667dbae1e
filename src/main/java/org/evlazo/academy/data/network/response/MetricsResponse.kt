/*
 * Holds the course metrics object and converts its nested assessments and sections responses to
 * domain models, alongside the progress percentage. A missing progress_percentage key defaults to
 * 0.0 instead of failing.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.courseStructure.MetricsModel

@JsonClass(generateAdapter = true)
data class MetricsResponse(
    @Json(name = "assessments") val assessments: AssessmentsResponse,
    @Json(name = "progress_percentage") val progressPercentage: Double = 0.0,
    @Json(name = "sections") val sections: SectionsResponse
) {
    fun toDomainModel() = MetricsModel(
        assessments = assessments.toDomainModel(),
        progressPercentage = progressPercentage,
        sections = sections.toDomainModel()
    )
}
