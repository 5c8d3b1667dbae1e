package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel

@Entity(tableName = "prerequisite_course")
data class PrerequisiteCourseEntity(
    @PrimaryKey
    @ColumnInfo("course_id")
    var courseId: String,
    @ColumnInfo("display_name")
    var displayName: String,
    @ColumnInfo("parent_course_id")
    val parentCourseId: String
) {
    /**
     * parentCourseId is dropped, so the model cannot say which parent course it serves. Callers
     * must track that themselves.
     */
    fun toModel(): PrerequisiteCourseModel {
        return PrerequisiteCourseModel(courseId, displayName)
    }
}
