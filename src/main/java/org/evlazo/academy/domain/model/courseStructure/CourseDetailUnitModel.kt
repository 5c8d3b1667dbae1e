package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.data.local.entity.course.CourseUnitEntity

data class CourseDetailUnitModel(
    var id: String,
    var title: String,
    var path: String?,
    var complete: Boolean,
    var effortTime: String,
    var resumeBlock: Boolean,
    var type: CourseUnitType
) {
    /**
     * A null path and a null type.apiType both become empty strings, and allSources is always
     * false. parentId takes the course id, not the sequence id.
     */
    fun toEntity(userId: Int, courseId: String, sectionId: String, sequenceId: String): CourseUnitEntity {
        return CourseUnitEntity(
            userId = userId,
            id = id,
            parentId = courseId,
            sectionId = sectionId,
            sequenceId = sequenceId,
            blockType = type.apiType ?: "",
            title = title,
            pathId = path ?: "",
            resumeBlock = resumeBlock,
            effortTime = effortTime,
            completed = complete,
            allSources = false,
            true
        )
    }
}
