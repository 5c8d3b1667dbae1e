/*
 * Bundles a course's completion, grading and goal data into one immutable value; the pass
 * threshold is a Float, the weighted total a Double.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressCourseModel(
    val completionSummary: ProgressCompletionSummaryModel,
    val courseGrade: ProgressCourseGradeModel,
    val sectionScores: List<ProgressSectionScoreModel>,
    val passGradeThreshold: Float,
    val totalWeightedGrade: Double,
    val gradingPolicy: List<ProgressAssignmentPolicyModel>,
    val courseGoal: ProgressCourseGoalModel
)
