/*
 * Downloads a course's units for offline use and saves its structure locally, reporting progress
 * as a flow. invoke emits Loading first. For each SCORM or CMI5 unit that has a download link, and
 * for each other unit as a mobile xblock page, it fetches xblock ids, stores them, queues a
 * download and keeps the returned work-status LiveData. After all downloads are queued, it saves
 * the course detail, sections, sequences, units and prerequisites through their DAOs, then emits
 * Success with the collected LiveData. Any exception is logged and emitted as a single Failure,
 * and the work runs on the IO dispatcher.
 */
package org.evlazo.academy.domain.offline

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.local.dao.CourseDetailSectionDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceUnitsDao
import org.evlazo.academy.data.local.dao.CoursePrerequisiteDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.data.local.dao.UnitXBlockDao
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.offline.OfflineDownloader
import timber.log.Timber

class AddOfflineCourse @Inject constructor(
    private val offlineDownloader: OfflineDownloader,
    private val offlineCourseDao: OfflineCourseDetailDao,
    private val unitXBlockDao: UnitXBlockDao,
    private val courseDetailSectionDao: CourseDetailSectionDao,
    private val courseDetailSequenceDao: CourseDetailSequenceDao,
    private val courseDetailSequenceUnitsDao: CourseDetailSequenceUnitsDao,
    private val coursePrerequisiteDao: CoursePrerequisiteDao,
    private val courseRepository: CourseRepository,
) {
    /**
     * units is the subset to download, while course supplies the full structure that is saved.
     */
    operator fun invoke(
        userId: Int,
        course: CourseDetailModel,
        units: List<CourseDetailUnitModel>,
        destinationFolder: File
    ): Flow<Result<List<LiveData<WorkInfo>>>> = flow {
        emit(Result.Loading)
        // Every unit's files go under destinationFolder/courseId/unitId.
        val courseFolder = File(destinationFolder, course.courseId)
        val scormTypes =
            setOf(CourseUnitType.SCORM, CourseUnitType.SCORM_V2, CourseUnitType.CMI5)
        // Total number of units in the whole course structure
        val courseUnits = course.sections
            .flatMap { it.sequences }
            .flatMap { it.units }
        // count covers the whole course, not just units, and is passed as a string to every
        // download; for example, 3 sections of 4 units gives "12" even if only 2 units are
        // selected.
        val count = courseUnits.size
        val scormUnits = units.filter {
            it.type in scormTypes
        }
        // Holds one LiveData per queued download, with SCORM links first and then web units.
        val downloadWorkers = mutableListOf<LiveData<WorkInfo>>()
        Timber.i("MON PRINT")
        units.forEach {
            Timber.i("BLOCK = %s", it.id)
        }
        // Links are fetched for the whole course. Links whose id matches no SCORM-type entry in
        // units are skipped.
        val links = courseRepository.getScormDownloadLinks(course.courseId)
        Timber.i("MON links")
        links.forEach {
            Timber.i("link = %s", it.id)
        }
        links.forEach {
            val unitFolder = File(courseFolder, it.id)
            // Links with no matching SCORM unit in units are not downloaded.
            val title = scormUnits.firstOrNull { unit -> it.id == unit.id }?.title
                ?: return@forEach
            // Xblock ids are stored before the download is queued, so a failed fetch queues no
            // work for this unit. Downloads already queued for earlier units are not undone here.
            val unitXBlock = courseRepository.getUnitXBlockId(it.id)
           val unitBlock = unitXBlock.map { block ->
                Timber.i("MON blocks = %s ", block.id)
                block.toEntity(it.id)
            }
            unitXBlockDao.insertUnitXBlocks(unitBlock)
            val workInfo =
                offlineDownloader.downloadSCORM(title, it.path, unitFolder, "$count")
            downloadWorkers.add(workInfo)
        }

        // Units that are not SCORM/CMI5 packages are downloaded as web pages
        val webUnits = units.filter { it.type !in scormTypes }

        webUnits.forEach { unit ->
            val link = "${BuildConfig.LMS_BASE_URL}xblock/" +
                    unit.id + "?mobile=true"
            val unitFolder = File(courseFolder, unit.id)
            val unitXBlock = courseRepository.getUnitXBlockId(unit.id)
            val unitBlock = unitXBlock.map {
                Timber.i("MON blocks = %s ", it.id)
                it.toEntity(unit.id)
            }
            unitXBlockDao.insertUnitXBlocks(unitBlock)
            val workInfo =
                offlineDownloader.downloadWebPage(unit.title, link, unitFolder, "$count")
            downloadWorkers.add(workInfo)
        }

        // Course records are written only after every download is queued, so a failure in the
        // loops saves no course rows in this call. Xblock rows may still have been saved.
        saveCourseDetails(userId, course)
        emit(Result.Success(downloadWorkers))
    }.catch {
        Timber.e(it)
        emit(Result.Failure(it.message, it))
    }.flowOn(Dispatchers.IO)

    /**
     * Rows are written in this order: course detail, then sections, sequences and units, then
     * prerequisites.
     */
    private suspend fun saveCourseDetails(userId: Int, course: CourseDetailModel) {
        insertCourseDetails(userId, course)
        insertCourseSections(course.sections, userId, course.courseId)
        insertCoursePrerequisites(course.prerequisiteCourse, course.courseId)
    }

    private suspend fun insertCourseDetails(userId: Int, course: CourseDetailModel) {
        offlineCourseDao.insertCourseDetail(course.toEntity(userId))
    }

    private suspend fun insertCourseSections(
        sections: List<CourseDetailSectionModel>,
        userId: Int,
        courseId: String
    ) {
        val sectionEntities = sections.map {
            it.toEntity(userId, courseId)
        }
        // Each sequence entity carries its section id, and each unit entity carries both the
        // section and sequence ids. This lets the flattened lists go into three separate inserts.
        val sequenceEntities = sections.flatMap { section ->
            section.sequences.map {
                it.toEntity(userId, courseId, section.id)
            }
        }
        val unitEntities = sections.flatMap { section ->
            section.sequences.flatMap { sequence ->
                sequence.units.map {
                    it.toEntity(userId, courseId, section.id, sequence.id)
                }
            }
        }
        courseDetailSectionDao.insertCourseSections(sectionEntities)
        courseDetailSequenceDao.insertSequences(sequenceEntities)
        courseDetailSequenceUnitsDao.insertUnits(unitEntities)
    }

    private suspend fun insertCoursePrerequisites(
        prerequisites: List<PrerequisiteCourseModel>,
        courseId: String,
    ) {
        // An empty prerequisite list still reaches the DAO, as an empty list.
        coursePrerequisiteDao.insertPrerequisites(
            prerequisites.map { it.toEntity(courseId) }
        )
    }
}
