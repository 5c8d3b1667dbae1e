/*
 * Holds one subsection's progress as read from JSON: name, optional assignment type, block key,
 * grading and access flags, optional earned and possible points, and its problem scores.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressSubsectionResponse(
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "assignment_type")
    val assignmentType: String?,
    @Json(name = "block_key")
    val blockKey: String,
    @Json(name = "has_graded_assignment")
    val hasGradedAssignment: Boolean,
    @Json(name = "learner_has_access")
    val learnerHasAccess: Boolean,
    @Json(name = "num_points_earned")
    val numPointsEarned: Double?,
    @Json(name = "num_points_possible")
    val numPointsPossible: Double?,
    @Json(name = "problem_scores")
    val scores: List<ProgressSubsectionScoreResponse>
)
