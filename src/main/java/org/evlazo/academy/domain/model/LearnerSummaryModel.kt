/*
 * Holds a learner's summary counts and maps them to a LearnerSummaryEntity keyed by a user ID the
 * caller supplies.
 */
package org.evlazo.academy.domain.model

import org.evlazo.academy.data.local.entity.LearnerSummaryEntity

data class LearnerSummaryModel(
    val timeSpentHours: Int,
    val totalContributions: Int,
    val completedAssessments: Int
){
    /**
     * The last two counts are passed by position, so they rely on the entity's parameter order.
     */
    fun toEntity(userId:Int):LearnerSummaryEntity{
        return LearnerSummaryEntity(
            userId=userId,
            timeSpentHours = timeSpentHours,
            totalContributions,
            completedAssessments
        )
    }
}
