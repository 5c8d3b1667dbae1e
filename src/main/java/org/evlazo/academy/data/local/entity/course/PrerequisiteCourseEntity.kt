/*
 * Stores a course id and display name under a parent course id, keyed by both ids so one course
 * can sit under several parents.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel

@Entity(tableName = "prerequisites_course", primaryKeys = ["course_id", "courseEntityId"])
data class PrerequisiteCourseEntity(
    @ColumnInfo("course_id")
    var courseId: String,
    @ColumnInfo("display_name")
    var displayName: String,
    @ColumnInfo("courseEntityId")
    val parentCourseId: String
) {
    /**
     * The parent course id is left out of the model.
     */
    fun toModel(): PrerequisiteCourseModel {
        return PrerequisiteCourseModel(courseId, displayName)
    }
}
