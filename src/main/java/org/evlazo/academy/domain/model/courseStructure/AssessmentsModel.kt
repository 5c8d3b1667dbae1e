/*
 * Counts all assessments and the completed ones, both defaulting to zero.
 */
package org.evlazo.academy.domain.model.courseStructure

data class AssessmentsModel(
    val all: Int = 0,
    val completed: Int = 0
)
