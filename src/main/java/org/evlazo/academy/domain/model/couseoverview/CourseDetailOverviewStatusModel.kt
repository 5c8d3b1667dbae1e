/*
 * Carries one boolean, hasOverview, as an immutable data value.
 */
package org.evlazo.academy.domain.model.couseoverview

data class CourseDetailOverviewStatusModel(
    val hasOverview : Boolean
)
