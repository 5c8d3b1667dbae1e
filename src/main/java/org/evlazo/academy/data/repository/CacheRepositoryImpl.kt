/*
 * Caches domain models in local DAO-backed storage and reads them back, converting through mapper
 * objects or the models' own conversion functions. Most writes also record a last-updated mark
 * through cacheManager, keyed by a CachedDataType and sometimes an id or type string.
 * Single-record reads throw a plain Exception("No data") when nothing is stored, while list reads
 * return whatever rows exist. Course detail writes and learner summary reads look up the stored
 * user profile first, so they fail until saveUserProfile has stored one.
 */
package org.evlazo.academy.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.cache.CachedDataType
import org.evlazo.academy.data.local.dao.AwardsSummaryDao
import org.evlazo.academy.data.local.dao.CourseDetailDao
import org.evlazo.academy.data.local.dao.CourseOverviewDao
import org.evlazo.academy.data.local.dao.DiscoverLearningSpaceItemDao
import org.evlazo.academy.data.local.dao.LearnerSummaryDao
import org.evlazo.academy.data.local.dao.LearningSpaceCourseSummaryDao
import org.evlazo.academy.data.local.dao.UserProfileDao
import org.evlazo.academy.data.local.dao.course.CourseDao
import org.evlazo.academy.data.local.entity.mapper.AwardsSummaryMapper
import org.evlazo.academy.data.local.entity.mapper.CourseMapper
import org.evlazo.academy.data.local.entity.mapper.CourseOverviewMapper
import org.evlazo.academy.data.local.entity.mapper.DiscoverLearningSpaceItemMapper
import org.evlazo.academy.data.local.entity.mapper.LearningSpaceCourseSummaryMapper
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.model.LearnerSummaryModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.domain.repository.CacheRepository

/**
 * Each cached category owns its DAO, and every DAO plus cacheManager and sharedPref is injected,
 * so the class holds no state of its own.
 */
class CacheRepositoryImpl(
    private val sharedPref: SharedPreferences,
    private val cacheManager: CacheManager,
    private val courseDao: CourseDao,
    private val userDao: UserProfileDao,
    private val learnerSummaryDao: LearnerSummaryDao,
    private val awardsSummaryDao: AwardsSummaryDao,
    private val courseDetailDao: CourseDetailDao,
    private val learningSpaceDao: DiscoverLearningSpaceItemDao,
    private val learningSpaceCourseSummaryDao: LearningSpaceCourseSummaryDao,
    private val courseOverviewDao: CourseOverviewDao
) : CacheRepository {


    override suspend fun insertCourses(
        courses: List<CourseModel>,
        courseCacheType: CourseCacheType
    ) {
        // Deleting that type's rows before inserting makes the new list replace the previous set;
        // an empty list leaves the type with no rows yet still records a fresh timestamp.
        courseDao.deleteCoursesByType(courseCacheType.type)
        courseDao.insertCourses(courses.map { CourseMapper.toEntity(it, courseCacheType) })
        // The when is used as an expression over the enum, so it must cover every CourseCacheType;
        // a new enum value will not compile until it is mapped to a CachedDataType here.
        when (courseCacheType) {
            CourseCacheType.DEFAULT -> CachedDataType.COURSES_DEFAULT
            CourseCacheType.DISCOVERY -> CachedDataType.COURSES_DISCOVERY
            CourseCacheType.RECOMMENDED -> CachedDataType.COURSES_RECOMMENDED
            CourseCacheType.RANDOM -> CachedDataType.COURSES_RANDOM
            CourseCacheType.IN_PROGRESS -> CachedDataType.COURSES_IN_PROGRESS
            CourseCacheType.ARCHIVED -> CachedDataType.COURSES_ARCHIVED
            CourseCacheType.COMPLETED -> CachedDataType.COURSES_COMPLETED
            CourseCacheType.STARTING_SOON -> CachedDataType.COURSES_STARTING_SOON
        }.let { cacheManager.saveLastUpdated(it) }
    }

    override suspend fun getAllCourses(cachedType: CourseCacheType): List<CourseModel> {
        // Filters by the same type string used on insert, and returns an empty list when nothing
        // is cached for it.
        return courseDao.getCoursesByType(cachedType.type).map { CourseMapper.toModel(it) }
    }

    /**
     * Removes that type's rows but leaves its last-updated mark in cacheManager untouched.
     */
    override suspend fun deleteAllCourses(cachedType: CourseCacheType) {
        courseDao.deleteAllCourses(cachedType.type)
    }

    override suspend fun saveUserProfile(model: UserProfileModel) {
        // One REPLACE, so readers never meet a moment with no latest profile.
        userDao.insertUserProfile(model.toEntity(true))
        // The mark is keyed by the profile id, so each user gets its own timestamp entry.
        cacheManager.saveLastUpdated(CachedDataType.USER_PROFILE, model.id.toString())
    }

    override suspend fun getUserProfile(): UserProfileModel {
        return userDao.getUserProfile()?.toDomainModel() ?: throw Exception("No data")
    }

    override suspend fun getLearnerSummary(): LearnerSummaryModel {
        // The summary is looked up by the stored profile's id, so a missing profile and a missing
        // summary both end in the same exception.
        val user = userDao.getUserProfile() ?: throw Exception("No data")
        return learnerSummaryDao.getLearnerSummary(user.id)?.toModel() ?: throw Exception("No data")
    }

    override suspend fun saveAwardsSummary(models: List<AwardsSummaryModel>) {
        // Here the timestamp is written before the rows, so if updateSummaries throws, the mark
        // has already advanced.
        cacheManager.saveLastUpdated(CachedDataType.AWARDS_SUMMARY)
        awardsSummaryDao.updateSummaries(models.map { AwardsSummaryMapper.toEntity(it) })
    }

    override suspend fun getAwardsSummary(): List<AwardsSummaryModel> {
        return awardsSummaryDao.getAllAwardSummaries().map { AwardsSummaryMapper.toModel(it) }
    }

    override suspend fun getCourseDetail(courseId: String): CourseDetailModel {

        return courseDetailDao.getCourseDetail(courseId)?.toCourseDetailModel()
            ?: throw Exception("No data")
    }


    override suspend fun insertCourseDetail(course: CourseDetailModel) {

        // Needs a cached profile; without one this throws before anything is written.
        val userId = userDao.getUserProfile()?.id ?: throw Exception("No data")
        val courseEntity = course.toEntity(userId, false)

        // Insert course detail
        courseDetailDao.insertCourseDetail(courseEntity)

        // Mark cache update
        cacheManager.saveLastUpdated(CachedDataType.COURSE_DETAIL, course.courseId)

    }

    override suspend fun getDiscoverLearningSpace(): List<DiscoverLearningSpaceItemModel> {
        return learningSpaceDao.getAllLearningSpaceItems()
            .map { DiscoverLearningSpaceItemMapper.toModel(it) }
    }

    override suspend fun insertDiscoverLearningSpace(models: List<DiscoverLearningSpaceItemModel>) {
        // No rows are deleted first, unlike insertCourses, so what happens to earlier items
        // depends on the DAO's insert behaviour.
        learningSpaceDao.insertLearningSpaceItems(models.map { DiscoverLearningSpaceItemMapper.toEntity(it) })
        cacheManager.saveLastUpdated(CachedDataType.LEARNING_SPACES)
    }

    override suspend fun isVleNewUserCached(): Boolean {
        // Returns the value held before this call and then sets it, so the first call returns
        // false and every later call returns true until the preference is cleared.
        val cachedState = sharedPref.getBoolean("isVleNewUserCached", false)
        if (!cachedState) {
            sharedPref.edit {
                putBoolean("isVleNewUserCached", true)
            }
        }
        return cachedState
    }

    override suspend fun insertLearningSpaceCourseSummary(
        model: LearningSpaceCourseSummaryModel,
        type: String
    ) {
        // As with awards, the per-type mark is saved before the summary is inserted.
        cacheManager.saveLastUpdated(CachedDataType.LEARNING_SPACE_COURSE_SUMMARY, type)
        learningSpaceCourseSummaryDao.insertCourseSummary(
            LearningSpaceCourseSummaryMapper.toEntity(
                model
            )
        )
    }

    /**
     * The timestamp is recorded per type string, and lookup is by the same string, which is the
     * summary's orgShortName; an absent entry throws.
     */
    override suspend fun getLearningSpaceCourseSummary(type: String): LearningSpaceCourseSummaryModel {
        // Loads every summary and picks the first whose orgShortName matches, so duplicates beyond
        // the first are ignored.
        return learningSpaceCourseSummaryDao.getAllCourseSummaries().firstOrNull { it.orgShortName == type }
            ?.let { LearningSpaceCourseSummaryMapper.toModel(it) } ?: throw Exception("No data")
    }

    override suspend fun getCourseOverview(id: String): CourseOverviewModel {
        return courseOverviewDao.getCourseOverviewById(id)?.let { CourseOverviewMapper.toModel(it) }
            ?: throw Exception("No data")
    }


    override suspend fun insertCourseOverview(id: String, model: CourseOverviewModel) {
        // The same id goes into the entity and into the timestamp key, matching the lookup in
        // getCourseOverview.
        val entity = CourseOverviewMapper.toEntity(id, model)
        courseOverviewDao.insertCourseOverview(entity)
        cacheManager.saveLastUpdated(CachedDataType.COURSE_OVERVIEW, id)
    }

}
