/*
 * Builds the app's Room database once and exposes each of its DAOs as an injectable type, plus one
 * shared Moshi instance. The database provider is scoped @Singleton while the DAO providers are
 * unscoped: Dagger calls them on each injection, but every call reads from that one AppDatabase,
 * so all repositories work against the same database file.
 */
package org.evlazo.academy.di

import android.content.Context

import androidx.room.Room

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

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
import org.evlazo.academy.data.local.database.AppDatabase

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Opens or creates the database file named database-user with the application context.
     * fallbackToDestructiveMigration makes Room drop and recreate all tables when the stored
     * schema version has no migration path to the current one, so cached users, courses and
     * summaries are wiped instead of the app failing on open.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "database-user"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    fun provideUserProfileDao(database: AppDatabase): UserProfileDao {
        return database.userProfileDao()
    }


    @Provides
    fun provideCourseDao(database: AppDatabase): CourseDao {
        return database.courseDao()
    }

    @Provides
    fun provideAwardsSummaryDao(database: AppDatabase): AwardsSummaryDao {
        return database.awardsSummaryDao()
    }

    @Provides
    fun provideLearningSpaceCourseSummaryDao(database: AppDatabase): LearningSpaceCourseSummaryDao {
        return database.learningSpaceCourseSummaryDao()
    }


    @Provides
    fun provideCourseOverviewDao(database: AppDatabase): CourseOverviewDao {
        return database.courseOverviewDao()
    }

    @Provides
    fun providesDiscoverLearningSpaceItemDao(database: AppDatabase): DiscoverLearningSpaceItemDao {
        return database.discoverLearningSpaceItemDao()
    }
    @Provides
    fun provideOfflineCourseDetailDao(database: AppDatabase): OfflineCourseDetailDao {
        return database.offlineCourseDetailDao()
    }

    @Provides
    fun provideCourseDetailDao(database: AppDatabase): CourseDetailDao {
        return database.courseDetailDao()
    }

    @Provides
    fun provideCourseDetailSectionDao(database: AppDatabase): CourseDetailSectionDao {
        return database.courseDetailSectionDao()
    }

    @Provides
    fun provideCourseDetailSequenceDao(database: AppDatabase): CourseDetailSequenceDao {
        return database.courseDetailSequenceDao()
    }

    @Provides
    fun provideCourseDetailSequenceUnitsDao(database: AppDatabase): CourseDetailSequenceUnitsDao {
        return database.courseDetailSequenceUnitsDao()
    }

    @Provides
    fun provideCoursePrerequisiteDao(database: AppDatabase): CoursePrerequisiteDao {
        return database.coursePrerequisiteDao()
    }

    /**
     * The provider and accessor names differ from the UnitXBlockDao type; only the return type
     * decides which requests this binding satisfies.
     */
    @Provides
    fun provideUnitBlocksDao(database: AppDatabase): UnitXBlockDao {
        return database.unitXBlocksDao()
    }

    @Provides
    fun provideLearnerSummaryDao(database: AppDatabase): LearnerSummaryDao {
        return database.learnerSummaryDao()
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes through reflection,
     * honouring constructor default values and non-null properties; classes without their own
     * registered adapter fall back to it.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
