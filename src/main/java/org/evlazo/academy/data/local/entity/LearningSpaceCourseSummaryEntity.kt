/*
 * Room row for a learning space's course summary, one per display name.
 */
package org.evlazo.academy.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name property is persisted as displayName, so queries must use that column name.
 */
@Entity(tableName = "Learning_space_course_summary")
data class LearningSpaceCourseSummaryEntity(
        @PrimaryKey
        @ColumnInfo("displayName")
        val name: String,
        val orgShortName: String?,
        val logo: String,
        val shortHeadline: String?,
        val termsAndConditions: String?
)
