/*
 * Downloads one course unit for offline use and stores the course structure around it in the local
 * database. The invoke flow runs on the IO dispatcher and emits Loading first. It then chooses a
 * source by unit type: a package link from the repository for SCORM, CMI5 and SCORM_V2 units, or
 * the unit's web page for any other type. In both cases it stores the unit's xblocks and starts
 * the downloader, then forwards the downloader's WorkInfo into one MediatorLiveData. After saving
 * the course row, the section, sequence and unit entries that lead to this unit, and the
 * prerequisites, it emits Success with that LiveData; any exception becomes Failure.
 */
package org.evlazo.academy.domain.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.work.WorkInfo
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.local.dao.CourseDetailSectionDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceUnitsDao
import org.evlazo.academy.data.local.dao.CoursePrerequisiteDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.data.local.dao.UnitXBlockDao
import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity
import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity
import org.evlazo.academy.data.local.entity.course.CourseUnitEntity
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.offline.OfflineDownloader
import timber.log.Timber

/*
* unit type can be scorm, cmi5, scorm v2, or a web page
* */
class AddOfflineUnit @Inject constructor(
    private val offlineDownloader: OfflineDownloader,
    private val courseDao: OfflineCourseDetailDao,
    private val unitXBlockDao: UnitXBlockDao,
    private val courseDetailSectionDao: CourseDetailSectionDao,
    private val courseDetailSequenceDao: CourseDetailSequenceDao,
    private val courseDetailSequenceUnitsDao: CourseDetailSequenceUnitsDao,
    private val coursePrerequisiteDao: CoursePrerequisiteDao,
    private val courseRepository: CourseRepository
) {

    operator fun invoke(
        userId: Int,
        course: CourseDetailModel?,
        unitId: String,
        unitName: String,
        unitType: CourseUnitType,
        destinationFolder: File
    ): Flow<Result<LiveData<WorkInfo>>> = flow {
        // A null course ends the flow without emitting anything, not even Loading, so collectors
        // receive no result at all.
        if (course == null) {
            return@flow
        }
        emit(Result.Loading)

        // Both branches feed this single object, and the Success at the end hands it to the caller
        // so they can observe download progress.
        val progress = MediatorLiveData<WorkInfo>()
        // Each course gets its own folder named by its courseId under the destination, and each
        // unit package goes in a subfolder of it.
        val courseDownloadFolder = File(destinationFolder, course.courseId)

        // The count covers every unit in the course, not only this one. For example, one section
        // holding sequences of 3 and 4 units gives 7, which is passed to the downloader as the
        // string "7".
        val sections = course.sections
        val sequences = arrayListOf<CourseDetailSequenceModel>()
        for (section in sections) {
            sequences.addAll(section.sequences)
        }

        val units = arrayListOf<CourseDetailUnitModel>()
        for (seq in sequences) {
            units.addAll(seq.units)
        }
        val unitCount = units.size

        when (unitType) {
            CourseUnitType.SCORM, CourseUnitType.CMI5, CourseUnitType.SCORM_V2 -> {
                // first throws when no link has this unitId, and the catch below turns that
                // exception into a Failure result.
                val scormPack =
                    courseRepository.getScormDownloadLinks(course.courseId).first { it.id == unitId }
                Timber.i("Downloaded SCORM link = %s", scormPack.id)
                // The package folder is named by the package id, while the web page branch names
                // its folder by the unit id.
                val scormPkgDir = File(courseDownloadFolder, scormPack.id)
                // The xblock rows are keyed by unitId and are written before the download is
                // started.
                val unitXBlocks = courseRepository.getUnitXBlockId(unitId)
                unitXBlockDao.insertUnitXBlocks(
                    unitXBlocks.map {
                        Timber.i("MON Unit blocks = %s ", it.id)
                        it.toEntity(unitId)
                    }
                )
                val downloadWorkInfo = offlineDownloader.downloadSCORM(
                    unitName,
                    scormPack.path, scormPkgDir,
                    "$unitCount"
                )
                // progress follows the downloader's WorkInfo, so observers of progress see every
                // update of the download while they observe it.
                withContext(Dispatchers.Main) {
                    // MediatorLiveData.addSource must run on the main thread, which is why the
                    // flow switches away from IO for this call.
                    progress.addSource(downloadWorkInfo) { progress.value = it }
                }
            }
            else -> {
                // get unit url
                val unitUrl =
                    "${BuildConfig.LMS_BASE_URL}xblock/${unitId}?mobile=true"
                // enqueue for download
                val pkgDir = File(courseDownloadFolder, unitId)
                // This step repeats the SCORM branch: the unit's xblocks are stored before its
                // download starts.
                val unitXBlocks = courseRepository.getUnitXBlockId(unitId)
                unitXBlockDao.insertUnitXBlocks(
                    unitXBlocks.map {
                        Timber.i("MON Unit blocks = %s ", it.id)
                        it.toEntity(unitId)
                    }
                )
                // The URL asks the server for the unit's xblock page with the mobile flag set, and
                // the files are saved under the unit's own folder.
                val downloadWorkInfo = offlineDownloader.downloadWebPage(
                    unitName,
                    unitUrl, pkgDir,
                    "$unitCount"
                )
                withContext(Dispatchers.Main) {
                    progress.addSource(downloadWorkInfo) { progress.value = it }
                }
            }
        }
        // This runs after the download has been handed to the downloader, so if saving throws, a
        // Failure is emitted even though the download is already underway.
        saveCourseDetails(userId, unitId, course)

        emit(Result.Success(progress))
    }.catch {
        Timber.e(it)
        this.emit(Result.Failure(it.message, it))
    }.flowOn(Dispatchers.IO)

    /**
     * The course row is saved first, then the structure around the unit, then the prerequisites.
     */
    private suspend fun saveCourseDetails(userId: Int, unitId: String, course: CourseDetailModel) {
        val courseId = course.courseId
        insertCourseDetails(userId, course)
        insertCourseSections(
            course.sections,
            userId, courseId, unitId
        )
        insertCoursePrerequisites(course.prerequisiteCourse, courseId)
    }

    private suspend fun insertCourseSections(sections: List<CourseDetailSectionModel>,
                                             userId: Int,
                                             courseId: String,
                                             unitId: String
    ) {

        val sectionList = arrayListOf<CourseDetailSectionEntity>()
        val sequenceList = arrayListOf<CourseDetailSequenceEntity>()
        val unitList = arrayListOf<CourseUnitEntity>()

        // Only the section and sequence on the path to unitId are kept. When no unit matches, all
        // three lists stay empty, and a unit id that appears twice adds its section and sequence
        // twice.
        for (section in sections) {

            for (seq in section.sequences) {
                for (unit in seq.units) {
                    if(unit.id == unitId) {
                        sectionList.add(section.toEntity(userId, courseId))
                        sequenceList.add(seq.toEntity(userId, courseId, section.id))
                        unitList.add(unit.toEntity(userId, courseId, section.id, seq.id))

                    }
                }
            }
        }
        // Sections are inserted before sequences, and sequences before units, which follows the
        // parent ids each child entity carries.
        courseDetailSectionDao.insertCourseSections(sectionList)
        courseDetailSequenceDao.insertSequences(sequenceList)
        courseDetailSequenceUnitsDao.insertUnits(unitList)
    }

    private suspend fun insertCoursePrerequisites(prerequisites: List<PrerequisiteCourseModel>,
                                                  courseId: String
    ) {
        // Prerequisite rows are tied to the courseId only, unlike the other rows, which also carry
        // userId.
        coursePrerequisiteDao.insertPrerequisites(prerequisites.map { it.toEntity(courseId) })
    }

    private suspend fun insertCourseDetails(userId: Int, course: CourseDetailModel) {
        courseDao.insertCourseDetail(course.toEntity(userId))
    }
}
