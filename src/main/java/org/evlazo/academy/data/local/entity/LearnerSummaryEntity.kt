package org.evlazo.academy.data.local.entity

import org.evlazo.academy.domain.model.LearnerSummaryModel

data class LearnerSummaryEntity (
    var userId: Int,
    val timeSpentHours: Int,
    val totalContributions: Int,
    val completedAssessments: Int
){
    /**
     * userId is not carried over; the model holds only time, contribution and assessment totals.
     */
    fun toModel(): LearnerSummaryModel {
        return LearnerSummaryModel(
                timeSpentHours = this.timeSpentHours,
                totalContributions = this.totalContributions,
                completedAssessments = this.completedAssessments)
    }
}
