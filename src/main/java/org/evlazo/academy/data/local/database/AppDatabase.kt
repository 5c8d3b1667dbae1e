package org.evlazo.academy.data.local.database

import androidx.room.RoomDatabase
import javax.inject.Singleton
import org.evlazo.academy.data.local.dao.AwardsSummaryDao
import org.evlazo.academy.data.local.dao.CourseDetailDao
import org.evlazo.academy.data.local.dao.CourseDetailSectionDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceUnitsDao
import org.evlazo.academy.data.local.dao.CourseOverviewDao
import org.evlazo.academy.data.local.dao.CoursePrerequisiteDao
import org.evlazo.academy.data.local.dao.DiscoverLearningSpaceItemDao
import org.evlazo.academy.data.local.dao.LearnerSummaryDao
import org.evlazo.academy.data.local.dao.LearningSpaceCourseSummaryDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.data.local.dao.UnitXBlockDao
import org.evlazo.academy.data.local.dao.UserProfileDao
import org.evlazo.academy.data.local.dao.course.CourseDao

@Singleton
abstract class AppDatabase : RoomDatabase() {
    /**
     * Callers should get DAOs only through these getters rather than building their own, so all
     * access goes through the one database instance.
     */
    abstract fun courseDao(): CourseDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun discoverLearningSpaceItemDao(): DiscoverLearningSpaceItemDao
    abstract fun coursePrerequisiteDao(): CoursePrerequisiteDao
    abstract fun courseDetailSequenceUnitsDao(): CourseDetailSequenceUnitsDao
    abstract fun unitXBlocksDao(): UnitXBlockDao
    abstract fun learnerSummaryDao(): LearnerSummaryDao
    abstract fun awardsSummaryDao(): AwardsSummaryDao
    abstract fun courseDetailDao(): CourseDetailDao
    abstract fun courseDetailSectionDao(): CourseDetailSectionDao
    abstract fun courseDetailSequenceDao(): CourseDetailSequenceDao
    abstract fun learningSpaceCourseSummaryDao() : LearningSpaceCourseSummaryDao
    abstract fun courseOverviewDao(): CourseOverviewDao
    abstract fun offlineCourseDetailDao(): OfflineCourseDetailDao
}
