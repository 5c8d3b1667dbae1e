/*
 * Declares the local cache contract for courses, discover learning spaces, course detail and
 * overview, learning space summaries, the user profile, learner summary and awards. Several of
 * these mirror CourseRepository reads that return the same models. Courses are partitioned by
 * CourseCacheType, and summaries are keyed by a type string.
 */
package org.evlazo.academy.domain.repository

import org.evlazo.academy.data.repository.CourseCacheType
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel
import org.evlazo.academy.domain.model.LearnerSummaryModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel

interface CacheRepository {
    // Vle user in persistent storage
    suspend fun isVleNewUserCached(): Boolean

    /**
     * The CourseCacheType given here is the same key that getAllCourses and deleteAllCourses take,
     * so callers must reuse one value per course list.
     */
    suspend fun insertCourses(courses: List<CourseModel>, courseCacheType: CourseCacheType)

    // fetch courses based on CourseCacheType
    suspend fun getAllCourses(cachedType: CourseCacheType) : List<CourseModel>

    // delete courses based on CourseCacheType
    suspend fun deleteAllCourses(cachedType: CourseCacheType)

    /**
     * The discover learning space list is written and read whole, with no key, so one stored list
     * stands for all of it.
     */
    suspend fun insertDiscoverLearningSpace(models: List<DiscoverLearningSpaceItemModel>)

    suspend fun getDiscoverLearningSpace(): List<DiscoverLearningSpaceItemModel>

    // Course detail model
    suspend fun getCourseDetail(courseId: String): CourseDetailModel

    /**
     * Takes no separate id, unlike insertCourseOverview, so the id must travel inside the
     * CourseDetailModel that getCourseDetail later looks up by courseId.
     */
    suspend fun insertCourseDetail(course: CourseDetailModel)

    // Course Overview
    suspend fun insertCourseOverview(id: String, model: CourseOverviewModel)

    /**
     * A missing overview throws instead of returning null.
     */
    suspend fun getCourseOverview(courseId: String): CourseOverviewModel

    // Learning space course summary
    suspend fun insertLearningSpaceCourseSummary(
        model: LearningSpaceCourseSummaryModel,
        type: String,
    )

    /**
     * The type string must equal the one passed to insertLearningSpaceCourseSummary to read that
     * summary back.
     */
    suspend fun getLearningSpaceCourseSummary(type: String): LearningSpaceCourseSummaryModel

    /**
     * Saving and reading the profile take no user id, so the contract addresses one current
     * profile.
     */
    suspend fun saveUserProfile(model: UserProfileModel)
    suspend fun getUserProfile(): UserProfileModel

    suspend fun getLearnerSummary(): LearnerSummaryModel

    /**
     * Awards are read and saved as a whole list, with no per-item key.
     */
    suspend fun getAwardsSummary(): List<AwardsSummaryModel>

    suspend fun saveAwardsSummary(models: List<AwardsSummaryModel>)
}
