package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity

data class CourseDetailSequenceModel(
    var complete: Boolean,
    var isBlock: Boolean,
    val isGraded: Boolean,
    val isPrerequisiteFulfilled: Boolean,
    val preReqMetaInfo: PrerequisiteSequenceModel?,
    val isVisible: Boolean,
    val nonVisibilityCause: String,
    val start: String,
    val due: String,
    val resumeBlock: Boolean,
    val id: String,
    val title: String,
    val isTimedAssessment: Boolean,
    val units: List<CourseDetailUnitModel>
) {
    /**
     * Each unit entity gets this sequence's id as its sequenceId, along with the same user, course
     * and section ids. The course id, not the section id, goes into courseId. A null
     * preReqMetaInfo stays null.
     */
    fun toEntity(userId: Int, courseId: String, sectionId: String): CourseDetailSequenceEntity {
        return CourseDetailSequenceEntity(
            userId = userId,
            complete = complete,
            isBlock = isBlock,
            isSequenceGraded = isGraded,
            isPrerequisiteFulfilled = isPrerequisiteFulfilled,
            preReqMetaInfo = preReqMetaInfo?.toEntity(courseId),
            isVisible = isVisible,
            nonVisibilityCause = nonVisibilityCause,
            start = start,
            due = due,
            resumeBlock = resumeBlock,
            id = id,
            courseId = courseId,
            sectionId = sectionId,
            title = title,
            isTimedAssessment = isTimedAssessment,
            units = units.map { it.toEntity(userId, courseId, sectionId, id) }
        )
    }
}
