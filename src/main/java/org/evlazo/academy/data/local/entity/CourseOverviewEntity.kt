/*
 * Room table with one overview row per course, keyed by the course id, which is persisted in a
 * column named id.
 */
package org.evlazo.academy.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only info and about are required; every other text field may be stored as NULL.
 */
@Entity(tableName = "course_overview")
data class CourseOverviewEntity(
        @PrimaryKey
        @ColumnInfo("id")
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
