/*
 * Holds one course section as a Room row keyed per user and converts it into the domain section
 * model, mapping each nested sequence row through its own toModel.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel

/**
 * Keying on userId plus id lets each user keep a separate copy of the same section.
 */
@Entity(tableName = "course_detail_sections", primaryKeys = ["userId", "id"])
data class CourseDetailSectionEntity(
    val complete: Boolean,
    val userId: Int,
    val id: String,
    @ColumnInfo("courseEntityId")
    val courseId: String,
    val resumeBlock: Boolean,
    val sequences: List<CourseDetailSequenceEntity>,
    val title: String,
    val downloadState: CourseOfflineState = CourseOfflineState.NOT_DOWNLOADED,
    val isVisible: Boolean,
    val nonVisibilityCause: String,
    val start: String,
    val due: String
) {
    /**
     * userId and courseId are dropped; sequences keep their order, and an empty list stays empty.
     */
    fun toModel(): CourseDetailSectionModel {
        return CourseDetailSectionModel(
            complete = complete,
            id = id,
            resumeBlock = resumeBlock,
            sequences = sequences.map { it.toModel() },
            title = title,
            downloadState = downloadState,
            isVisible = isVisible,
            nonVisibilityCause = nonVisibilityCause,
            start = start,
            due = due
        )
    }
}
