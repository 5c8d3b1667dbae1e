/*
 * Models a course section with its sequences and visibility, derives whether the whole section is
 * a block, and converts itself and its sequences into storage entities keyed by user and course.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity
import org.evlazo.academy.domain.model.CourseOfflineState

data class CourseDetailSectionModel(
    val complete: Boolean,
    val id: String,
    val resumeBlock: Boolean,
    val sequences: List<CourseDetailSequenceModel>,
    val title: String,
    val downloadState: CourseOfflineState = CourseOfflineState.NOT_DOWNLOADED,
    val isVisible: Boolean,
    val nonVisibilityCause: String,
    val start: String,
    val due: String
) {
    // True when every sequence is a block (also when there are none)
    val isBlock: Boolean

    /**
     * This runs on every construction, including data class copy(), so isBlock always reflects the
     * current sequences.
     */
    init {
        var isBlockResult = true
        if (sequences.isNotEmpty()) {
            for (i in sequences) {
                if (!i.isBlock) {
                    isBlockResult = false
                    // It stops at the first non-block sequence; for example, with [block,
                    // non-block, block] the result is false after the second item.
                    break
                }
            }
        }
        isBlock = isBlockResult
    }

    fun toEntity(userId: Int, courseId: String): CourseDetailSectionEntity {
        return CourseDetailSectionEntity(
            complete, userId, id, courseId, resumeBlock,
            sequences.map {
                // Each sequence gets this section's id so its stored entity points back to the
                // parent section, along with the same user and course ids.
                it.toEntity(userId, courseId, id)
            }, title,
            downloadState, isVisible, nonVisibilityCause, start, due
        )
    }
}
