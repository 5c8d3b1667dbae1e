/*
 * Counts all sections and completed ones, both defaulting to zero.
 */
package org.evlazo.academy.domain.model.courseStructure

data class SectionsModel(
    val all: Int = 0,
    val completed: Int = 0
)
