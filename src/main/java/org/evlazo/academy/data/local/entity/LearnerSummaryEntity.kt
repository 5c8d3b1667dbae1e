/*
 * Room row caching one learner's summary counts per user id, with a mapper to the domain model.
 */
package org.evlazo.academy.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.evlazo.academy.domain.model.LearnerSummaryModel

@Entity(tableName = "Learner_summary_status")
data class LearnerSummaryEntity (
    @PrimaryKey
    var userId: Int,
    val timeSpentHours: Int,
    val totalContributions: Int,
    val completedAssessments: Int
){
    /**
     * The mapper drops userId because the domain model holds only the three counts.
     */
    fun toModel(): LearnerSummaryModel {
        return LearnerSummaryModel(
                timeSpentHours = this.timeSpentHours,
                totalContributions = this.totalContributions,
                completedAssessments = this.completedAssessments)
    }
}
