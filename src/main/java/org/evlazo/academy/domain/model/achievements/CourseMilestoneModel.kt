package org.evlazo.academy.domain.model.achievements

import org.evlazo.academy.domain.model.courseStructure.CourseModel

/**
 * Data class representing the model for a course milestone.
 */
data class CourseMilestoneModel(
    val courseMilestones: List<CourseModel>,
)
