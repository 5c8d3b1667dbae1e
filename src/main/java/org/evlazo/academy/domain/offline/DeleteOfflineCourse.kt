/*
 * Removes one user's downloaded course: first its folder on disk, then its database rows. The flow
 * emits Loading, then Success(true), or Failure if a step throws. Rows are deleted child-first by
 * walking the given model's sections, sequences and units.
 */
package org.evlazo.academy.domain.offline

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.evlazo.academy.data.local.dao.CourseDetailSectionDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceUnitsDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.Result
import timber.log.Timber

class DeleteOfflineCourse @Inject constructor(
    private val courseDao: OfflineCourseDetailDao,
    private val courseDetailSectionDao: CourseDetailSectionDao,
    private val courseDetailSequenceDao: CourseDetailSequenceDao,
    private val courseDetailSequenceUnitsDao: CourseDetailSequenceUnitsDao,
) {
    operator fun invoke(
        userId: Int,
        courseDetails: CourseDetailModel?,
        courseId: String,
        destinationFolder: File
    ): Flow<Result<Boolean>> = flow {
        // A null model ends the flow without emitting anything, not even Loading.
        courseDetails ?: return@flow

        emit(Result.Loading)

        val courseDir = File(destinationFolder, courseId)
        // The folder is removed even when no database record exists, and the delete result is
        // never checked.
        if (destinationFolder.exists()) {
            courseDir.deleteRecursively()
        }

        val courseExists = courseDao.doesCourseExist(userId, courseId)

        if (!courseExists) {
            emit(Result.Success(true))
            return@flow
        }

        // Units go first, then their sequence, then the section, then the course row, so children
        // are gone before their parents.
        courseDetails.sections.forEach { section ->
            section.sequences.forEach { sequence ->
                sequence.units.forEach { unit ->
                    val unitExists = courseDao.doesUnitExist(userId, unit.id)
                    // Existence is checked for this user, but the delete uses the unit id alone.
                    if (unitExists) {
                        courseDetailSequenceUnitsDao.deleteUnit(unit.id)
                    }
                }
                courseDetailSequenceDao.deleteSequences(sequence.id)
            }
            courseDetailSectionDao.deleteSection(section.id)
        }
        courseDao.deleteCourseDetail(courseId)
        emit(Result.Success(true))

    }.catch { e ->
        Timber.e(e)
        // Only errors thrown upstream reach here, so Loading may already have been emitted before
        // this Failure.
        emit(Result.Failure(e.message, e))
    }
}
