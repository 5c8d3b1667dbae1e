/*
 * Describes a prerequisite sequence block whose minimum score and completion stay unparsed
 * strings, and maps it to a local storage entity.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.data.local.entity.course.PrerequisiteSequenceEntity

data class PrerequisiteSequenceModel(
    val blockId: String,
    val displayName: String,
    val minScore: String,
    val minCompletion: String
){
    /**
     * The course id comes from the caller; the other four fields are copied unchanged.
     */
    fun toEntity(courseId: String): PrerequisiteSequenceEntity {
        return PrerequisiteSequenceEntity(
            courseId = courseId,
            blockId = this.blockId,
            displayName = this.displayName,
            minScore = this.minScore,
            minCompletion = this.minCompletion
        )
    }
}
