/*
 * Holds one course sequence as a Room row keyed per user and converts it into the domain sequence
 * model. The conversion takes one of two constructor calls depending on whether prerequisite info
 * is present, and both map each nested unit row through its own toModel.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.Entity
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel

/**
 * As with sections, userId plus id form the key, so one sequence id can exist once per user.
 */
@Entity(tableName = "courseDetailSequenceEntity", primaryKeys = ["userId", "id"])
data class CourseDetailSequenceEntity(
    val userId: Int,
    var complete: Boolean,
    var isBlock: Boolean,
    val isSequenceGraded: Boolean,
    val isPrerequisiteFulfilled: Boolean,
    val preReqMetaInfo: PrerequisiteSequenceEntity?,
    val isVisible: Boolean,
    val nonVisibilityCause: String,
    val start: String,
    val due: String,
    val resumeBlock: Boolean,
    val id: String,
    val courseId: String,
    val sectionId: String,
    val title: String,
    val isTimedAssessment: Boolean,
    val units: List<CourseUnitEntity>,
) {

    fun toModel(): CourseDetailSequenceModel {
        // When preReqMetaInfo is non-null it is converted and passed on, and the function returns
        // from inside let; userId, courseId and sectionId are not carried into the model.
        preReqMetaInfo?.let {
            return CourseDetailSequenceModel(
                complete = complete,
                isBlock = isBlock,
                isGraded = isSequenceGraded,
                isPrerequisiteFulfilled = isPrerequisiteFulfilled,
                preReqMetaInfo = preReqMetaInfo.toModel(),
                isVisible = isVisible,
                nonVisibilityCause = nonVisibilityCause,
                start = start,
                due = due,
                resumeBlock = resumeBlock,
                id = id,
                title = title,
                isTimedAssessment = isTimedAssessment,
                units = units.map { it.toModel() })
        }
        // Reached only when preReqMetaInfo is null; every other field maps the same way.
        return CourseDetailSequenceModel(
            complete = complete,
            isBlock = isBlock,
            isGraded = isSequenceGraded,
            isPrerequisiteFulfilled = isPrerequisiteFulfilled,
            preReqMetaInfo = null,
            isVisible = isVisible,
            nonVisibilityCause = nonVisibilityCause,
            start = start,
            due = due,
            resumeBlock = resumeBlock,
            id = id,
            title = title,
            isTimedAssessment = isTimedAssessment,
            units = units.map { it.toModel() })
    }
}
