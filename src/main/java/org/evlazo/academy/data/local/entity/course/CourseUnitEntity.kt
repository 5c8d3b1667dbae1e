/*
 * Keeps one course unit per user as a Room row and turns it into the domain CourseDetailUnitModel.
 * Most fields are var, so a loaded row can be changed in place before it is saved again.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType

/**
 * The key is userId plus the unitId column, so the same unit id gets a separate row for each user.
 */
@Entity(tableName = "course_units", primaryKeys = ["userId", "unitId"])
data class CourseUnitEntity(
    @ColumnInfo("userId")
    var userId: Int,
    @ColumnInfo("unitId")
    var id: String,
    @ColumnInfo("course_id")
    val courseId: String,
    @ColumnInfo("section_id")
    val sectionId: String,
    @ColumnInfo("sequenceId")
    val sequenceId: String,
    @ColumnInfo("type")
    var type: String,
    @ColumnInfo("title")
    var title: String,
    @ColumnInfo("path")
    var path: String,
    @ColumnInfo("isResumeBlock")
    var isResumeBlock: Boolean,
    @ColumnInfo("effortTime")
    var effortTime: String,
    @ColumnInfo("complete")
    var complete: Boolean,
    @ColumnInfo("isCompletedOffline")
    var isCompletedOffline: Boolean,
    @ColumnInfo("isDownloaded")
    var isDownloaded: Boolean,
) {
    /**
     * User, course, section and sequence ids and the offline and download flags are dropped. The
     * stored type string becomes a CourseUnitType through getByLabel.
     */
    fun toModel(): CourseDetailUnitModel {
        // Arguments are positional, so their order must match the CourseDetailUnitModel
        // constructor.
        return CourseDetailUnitModel(
            this.id,
            this.title,
            this.path,
            this.complete,
            this.effortTime,
            this.isResumeBlock,
            CourseUnitType.getByLabel(this.type),
        )
    }
}
