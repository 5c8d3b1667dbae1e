/*
 * Hilt singleton module that wires the offline-learning services: schedulers for sync completion,
 * downloads and weekly goal reminders, the offline progress sync and downloader built on them, and
 * the offline folder lookup. Every object is built either from the application Context or from
 * another binding in this module. OfflineProgressSync asks for the concrete
 * SyncCompletionWorkerScheduler, so it receives the instance from
 * provideSyncCompletionWorkerScheduler. That is a separate singleton from the one bound to the
 * SyncCompletionScheduler interface.
 */
package org.evlazo.academy.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.presentation.course.vle.offline.OfflineDownloader
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync
import org.evlazo.academy.presentation.course.vle.offline.schedular.DownloadWorkerScheduler
import org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionScheduler
import org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionWorkerScheduler
import org.evlazo.academy.presentation.progress.data_progress.worker.WeeklyGoalReminderScheduler

@Module
@InstallIn(SingletonComponent::class)
object OfflineModule {
    /**
     * Code that injects the SyncCompletionScheduler interface gets this instance, not the one
     * built below for the concrete type.
     */
    @Singleton
    @Provides
    fun provideSyncCompletionScheduler(
        @ApplicationContext context: Context
    ): SyncCompletionScheduler = SyncCompletionWorkerScheduler(context)



    @Singleton
    @Provides
    fun provideWeeklyGoalReminderScheduler(@ApplicationContext context: Context):WeeklyGoalReminderScheduler = WeeklyGoalReminderScheduler(context)

    @Singleton
    @Provides
    fun provideSyncCompletionWorkerScheduler(
        @ApplicationContext context: Context
    ): SyncCompletionWorkerScheduler =
        SyncCompletionWorkerScheduler(context)

    @Provides
    @Singleton
    fun provideOfflineProgressSync(syncCompletionScheduler: SyncCompletionWorkerScheduler): OfflineProgressSync {
        return OfflineProgressSync(syncCompletionScheduler)
    }

    @Provides
    @Singleton
    fun provideDownloadWorkerScheduler(
        @ApplicationContext context: Context
    ): DownloadWorkerScheduler = DownloadWorkerScheduler(context)

    @Provides
    @Singleton
    fun provideOfflineDownloader(
        downloadWorkerScheduler: DownloadWorkerScheduler
    ): OfflineDownloader = OfflineDownloader(downloadWorkerScheduler)

    @Provides
    @Singleton
    fun provideGetScormFolderUseCase(
        @ApplicationContext context: Context
    ): GetOfflineFolder = GetOfflineFolder(context)
}
