/*
 * Builds a ProgressCourseModel from a ProgressCourseResponse in one pass, copying the completion
 * summary, course grade, nested section scores, grading policy and course goal into domain models.
 * Section scores are mapped as a tree: each section's subsections, and each subsection's
 * individual scores, become ProgressPointsModel values whose points are converted with toInt().
 * Assignment policies share a local counter that numbers only the policies that have droppable
 * assignments. The object has no fields, so nothing carries over between calls.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import org.evlazo.academy.presentation.progress.data_progress.ProgressCourseResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.GradeStatus
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressAssignmentPolicyModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCompletionSummaryModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseGoalModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseGradeModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressCourseModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressPointsModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressSectionScoreModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressSubsectionModel

object ProgressCourseMapper {

    fun map(response: ProgressCourseResponse): ProgressCourseModel {

        val completionSummary = ProgressCompletionSummaryModel(
            completeCount = response.completionSummary.completeCount,
            incompleteCount = response.completionSummary.incompleteCount,
            lockedCount = response.completionSummary.lockedCount
        )
        // The boolean isPassing becomes a GradeStatus: true gives PASSING, false gives
        // NOT_PASSING.
        val courseGrade = ProgressCourseGradeModel(
            percent = response.courseGrade.percent,
            status = if (response.courseGrade.isPassing) GradeStatus.PASSING else GradeStatus.NOT_PASSING
        )
        // The nested maps keep the response order at every level, and an empty sections list
        // yields an empty list.
        val sectionScores = response.sectionScores.map { sectionResponse ->
            val subsections = sectionResponse.subsections.map { subsectionResponse ->
                val scores = subsectionResponse.scores.map { scoreResponse ->
                    ProgressPointsModel(
                        pointsEarned = scoreResponse.pointsEarned.toInt(),
                        pointsPossible = scoreResponse.pointsPossible.toInt()
                    )
                }
                // points holds the subsection totals, defaulting each side to 0 when
                // numPointsEarned or numPointsPossible is null, while score keeps the per-item
                // breakdown built from scores just above.
                ProgressSubsectionModel(
                    displayName = subsectionResponse.displayName,
                    assignmentType = subsectionResponse.assignmentType,
                    blockKey = subsectionResponse.blockKey,
                    hasGradedAssignment = subsectionResponse.hasGradedAssignment,
                    learnerHasAccess = subsectionResponse.learnerHasAccess,
                    points = ProgressPointsModel(
                        pointsEarned = subsectionResponse.numPointsEarned?.toInt() ?: 0,
                        pointsPossible = subsectionResponse.numPointsPossible?.toInt() ?: 0
                    ),
                    score =scores
                )
            }
            ProgressSectionScoreModel(
                displayName = sectionResponse.displayName,
                subsections = subsections
            )
        }
        // The threshold is converted to Float, while totalWeightedGrade and each policy's weight
        // and grades pass through unchanged.
        val passGradeThreshold = response.gradingPolicy.gradeRange.passGradeThreshold.toFloat()
        val totalWeightedGrade = response.gradingPolicy.totalWeightedGrade
        val assignmentPolicies = response.gradingPolicy.assignmentPolicies.let { policies ->
            // Only policies with droppable assignments get a running order number
            var order = 1
            // Example: policies with numDroppable 0, 2, 0, 1 get index null, 1, null, 2, because
            // order++ yields the current value before incrementing, so numbering starts at 1. A
            // negative numDroppable also gets null.
            policies.map { policyResponse ->
                ProgressAssignmentPolicyModel(
                    index = if (policyResponse.numDroppable > 0) order++ else null,
                    numDroppable = policyResponse.numDroppable,
                    numTotal = policyResponse.numTotal,
                    shortLabel = policyResponse.shortLabel,
                    type = policyResponse.type,
                    weight = policyResponse.weight,
                    averageGrade = policyResponse.averageGrade,
                    weightedGrade = policyResponse.weightedGrade
                )
            }
        }
        val courseGoal =  ProgressCourseGoalModel (
            weeklyLearningGoalEnabled = response.courseGoals.weeklyLearningGoalEnabled
        )

        // The model's gradingPolicy receives only the assignment policy list; the grade range
        // reaches the model only as passGradeThreshold.
        return ProgressCourseModel(
            completionSummary = completionSummary,
            courseGrade = courseGrade,
            sectionScores = sectionScores,
            passGradeThreshold = passGradeThreshold,
            totalWeightedGrade = totalWeightedGrade,
            gradingPolicy = assignmentPolicies,
            courseGoal = courseGoal
        )
    }
}
