/*
 * Holds one prerequisite sequence of a course as plain strings and converts it to the domain
 * model.
 */
package org.evlazo.academy.data.local.entity.course

import org.evlazo.academy.domain.model.courseStructure.PrerequisiteSequenceModel

data class PrerequisiteSequenceEntity(

    var courseId: String,

    val blockId: String,

    val displayName: String,

    val minScore: String,

    val minCompletion: String
) {
    /**
     * courseId is not passed on; only the four block fields reach the model.
     */
    fun toModel() = PrerequisiteSequenceModel(
        blockId = blockId,
        displayName = displayName,
        minScore = minScore,
        minCompletion = minCompletion
    )
}
