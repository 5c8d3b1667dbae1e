/*
 * Groups assessment, progress and section metrics; every field has a default, so no arguments are
 * needed.
 */
package org.evlazo.academy.domain.model.courseStructure

data class MetricsModel(
    val assessments: AssessmentsModel = AssessmentsModel(),
    val progressPercentage: Double = 0.0,
    val sections: SectionsModel = SectionsModel()
)
