/*
 * Describes one prerequisite course and maps it to a local storage entity.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.data.local.entity.course.PrerequisiteCourseEntity

data class PrerequisiteCourseModel(
    var courseId: String,
    var displayName: String
){
    /**
     * The model lacks its owning course id, so callers pass it as parentCourseId.
     */
    fun toEntity(parentCourseId: String): PrerequisiteCourseEntity {
        return PrerequisiteCourseEntity(
            courseId = this.courseId,
            displayName = this.displayName,
            parentCourseId = parentCourseId
        )
    }
}
