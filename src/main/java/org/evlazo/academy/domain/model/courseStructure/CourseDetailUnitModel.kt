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
     * A null path and a null type.apiType both become empty strings, and isCompletedOffline is
     * always false. courseId takes the course id, not the sequence id.
     */
    fun toEntity(userId: Int, courseId: String, sectionId: String, sequenceId: String): CourseUnitEntity {
        return CourseUnitEntity(
            userId = userId,
            id = id,
            courseId = courseId,
            sectionId = sectionId,
            sequenceId = sequenceId,
            type = type.apiType ?: "",
            title = title,
            path = path ?: "",
            isResumeBlock = resumeBlock,
            effortTime = effortTime,
            complete = complete,
            isCompletedOffline = false,
            true
        )
    }
}
