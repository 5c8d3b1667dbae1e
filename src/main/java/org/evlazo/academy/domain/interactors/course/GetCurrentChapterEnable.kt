/*
 * Emits null first, then the completion state that the repository returns for the given course,
 * sequence and unit.
 */
package org.evlazo.academy.domain.interactors.course

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.evlazo.academy.domain.repository.CourseRepository

class GetCurrentChapterEnable @Inject constructor(
    private val repository: CourseRepository
) {
    operator fun invoke(
        courseId: String,
        sequenceId: String,
        currentUnitId: String,
    ): Flow<Boolean?> =
        flow {
            // null is emitted first while the state is not known yet
            emit(null)
            val isProcessStarted = repository.getCourseCompletionState(
                courseId, sequenceId, currentUnitId
            )
            // With no catch operator here, a repository exception reaches the collector after the
            // initial null.
            emit(isProcessStarted)
        }
}
