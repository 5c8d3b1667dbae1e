/*
 * Holds a grading setup parsed from JSON: a list of assignment policies, a grade range and a
 * weighted total, none of them nullable.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressGradingPolicyResponse(
    @Json(name = "assignment_policies") val assignmentPolicies: List<ProgressAssignmentPolicyResponse>,
    @Json(name = "grade_range") val gradeRange: ProgressGradeRangeResponse,
    @Json(name = "total_weighted_grade") val totalWeightedGrade: Double
)
