/*
 * Describes one assignment grading policy by its counts, label, type and weight, plus its average
 * and weighted grades.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

data class ProgressAssignmentPolicyModel(
    val index: Int?,
    val numDroppable: Int,
    val numTotal: Double,
    val shortLabel: String,
    val type: String,
    val weight: Double,
    val averageGrade: Double,
    val weightedGrade: Double,
)
