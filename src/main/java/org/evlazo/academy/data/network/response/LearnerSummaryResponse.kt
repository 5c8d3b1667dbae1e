package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.LearnerSummaryModel

/**
 * None of the three Int fields has a default, so a payload missing any one of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class LearnerSummaryResponse(
    @Json(name = "time_spent_hours") val timeSpentHours: Int,
    @Json(name = "total_contributions") val totalContributions: Int,
    @Json(name = "completed_assessments") val completedAssessments: Int
) {
    fun toDomainModel(): LearnerSummaryModel {
        return LearnerSummaryModel(
            timeSpentHours,
            totalContributions,
            completedAssessments
        )
    }
}
