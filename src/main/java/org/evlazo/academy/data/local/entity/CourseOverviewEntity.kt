package org.evlazo.academy.data.local.entity

/**
 * courseId, info and about are required; other overview sections are nullable.
 */
data class CourseOverviewEntity(
        val courseId: String,
        val info: String,
        val about: String,
        val shortDescription: String?,
        val prerequisite: String?,
        val audience: String?,
        val assessmentAndAwards: String?,
        val otherInfo: String?,
        val tags: String?
)
