/*
 * Declares the app's single Room database. It registers thirteen entity classes as tables and nine
 * type converters for columns whose Kotlin types are not directly storable. It also declares one
 * abstract accessor per DAO, which Room's implementation of this class fills in. Callers obtain a
 * database instance elsewhere and reach every table only through these DAO accessors, so a new
 * table needs both an entry in entities and a DAO accessor here.
 */
package org.evlazo.academy.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import org.evlazo.academy.data.local.converter.ConstantCountryEntityConverter
import org.evlazo.academy.data.local.converter.ConstantEntityConverter
import org.evlazo.academy.data.local.converter.CourseDetailSectionListConverter
import org.evlazo.academy.data.local.converter.CourseDetailSequenceListConverter
import org.evlazo.academy.data.local.converter.CourseDetailUnitListConverter
import org.evlazo.academy.data.local.converter.CoursePrerequisiteConverter
import org.evlazo.academy.data.local.converter.DateConverter
import org.evlazo.academy.data.local.converter.PrerequisiteSequenceConverter
import org.evlazo.academy.data.local.converter.SocialConnectEntityConverter
import org.evlazo.academy.data.local.entity.AwardsSummaryEntity
import org.evlazo.academy.data.local.entity.CourseOverviewEntity
import org.evlazo.academy.data.local.entity.DiscoverLearningSpaceItemEntity
import org.evlazo.academy.data.local.entity.LearnerSummaryEntity
import org.evlazo.academy.data.local.entity.LearningSpaceCourseSummaryEntity
import org.evlazo.academy.data.local.entity.UserProfileEntity
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.data.local.entity.course.CourseDetailSectionEntity
import org.evlazo.academy.data.local.entity.course.CourseDetailSequenceEntity
import org.evlazo.academy.data.local.entity.course.CourseEntity
import org.evlazo.academy.data.local.entity.course.CourseUnitEntity
import org.evlazo.academy.data.local.entity.course.PrerequisiteCourseEntity
import org.evlazo.academy.data.local.entity.course.UnitXBlockEntity

/**
 * Room compares the stored schema with these entities when the database opens. Any column or table
 * change therefore needs a higher version plus a migration or a destructive fallback, or opening
 * fails. With exportSchema false, no schema file is written to compare migrations against.
 */
@Database(
    entities = [
        CourseEntity::class, UserProfileEntity::class, DiscoverLearningSpaceItemEntity::class,
        PrerequisiteCourseEntity::class, CourseUnitEntity::class, UnitXBlockEntity::class,
        LearnerSummaryEntity::class, AwardsSummaryEntity::class, CourseDetailEntity::class,
        CourseDetailSectionEntity::class, CourseDetailSequenceEntity::class,
        LearningSpaceCourseSummaryEntity::class, CourseOverviewEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Converters listed here apply to every entity and DAO in this database. Each one translates a
 * non-primitive field type to a storable column value and back on every read and write.
 */
@TypeConverters(
    DateConverter::class, ConstantEntityConverter::class, ConstantCountryEntityConverter::class,
    SocialConnectEntityConverter::class, CourseDetailSectionListConverter::class,
    CourseDetailSequenceListConverter::class, CourseDetailUnitListConverter::class,
    CoursePrerequisiteConverter::class, PrerequisiteSequenceConverter::class
)
@Singleton
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room checks each DAO's queries against the tables declared above at build time. A query
     * naming a table missing from entities fails the build rather than failing at runtime.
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
