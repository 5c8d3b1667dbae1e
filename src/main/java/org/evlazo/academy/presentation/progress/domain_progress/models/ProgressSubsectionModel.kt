/*
 * Describes one subsection with flags, a points pair and a list of score pairs; only the
 * assignment type may be null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressSubsectionModel(
    val displayName: String,
    val assignmentType: String?,
    val blockKey: String,
    val hasGradedAssignment: Boolean,
    val learnerHasAccess: Boolean,
    val points: ProgressPointsModel,
    val score: List<ProgressPointsModel>,
)
