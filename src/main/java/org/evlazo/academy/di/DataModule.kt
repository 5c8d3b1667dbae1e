/*
 * Registers how the app-wide component builds the data layer: the AuthManagerImpl, local stores,
 * preferences, two UI-facing managers and the repositories behind the domain interfaces. Each
 * provider gets its inputs by parameter type from other bindings in the same component, such as
 * DAOs from DatabaseModule, the DownloadManager from DownloadModule, and the cookie manager and
 * auth service from LoginModule, which itself depends on the AuthManagerImpl made here. Every
 * provider except the SharedPreferences one is scoped @Singleton, so each of those objects is
 * built once and shared. Six network repositories take the same five inputs and pass them in the
 * same order.
 */
package org.evlazo.academy.di

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.openid.appauth.AuthorizationService

import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.local.HomeDataStore
import org.evlazo.academy.data.local.LocalDataStore
import org.evlazo.academy.data.local.cache.CacheManager
import org.evlazo.academy.data.local.dao.AwardsSummaryDao
import org.evlazo.academy.data.local.dao.CourseDetailDao
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao
import org.evlazo.academy.data.local.dao.CourseOverviewDao
import org.evlazo.academy.data.local.dao.DiscoverLearningSpaceItemDao
import org.evlazo.academy.data.local.dao.LearnerSummaryDao
import org.evlazo.academy.data.local.dao.LearningSpaceCourseSummaryDao
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao
import org.evlazo.academy.data.local.dao.UserProfileDao
import org.evlazo.academy.data.local.dao.course.CourseDao
import org.evlazo.academy.data.local.database.PreferencesManager
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.GatewayApiClient
import org.evlazo.academy.data.network.client.WhoApiClient
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkHandler
import org.evlazo.academy.data.repository.AchievementsRepositoryImpl
import org.evlazo.academy.data.repository.CacheRepositoryImpl
import org.evlazo.academy.data.repository.CourseRepositoryImpl
import org.evlazo.academy.data.repository.DiscussionsRepositoryImpl
import org.evlazo.academy.data.repository.DownloadCredentialImpl
import org.evlazo.academy.data.repository.FeedbackRepositoryImpl
import org.evlazo.academy.data.repository.HomeRepositoryImpl
import org.evlazo.academy.data.repository.PartnerProfileRepositoryImpl
import org.evlazo.academy.data.repository.TeamsRepositoryImpl
import org.evlazo.academy.data.repository.UserRepositoryImpl
import org.evlazo.academy.domain.repository.AchievementsRepository
import org.evlazo.academy.domain.repository.CacheRepository
import org.evlazo.academy.domain.repository.CourseRepository
import org.evlazo.academy.domain.repository.DiscussionsRepository
import org.evlazo.academy.domain.repository.DownloadCredential
import org.evlazo.academy.domain.repository.FeedbackRepository
import org.evlazo.academy.domain.repository.HomeRepository
import org.evlazo.academy.domain.repository.PartnerProfileRepository
import org.evlazo.academy.domain.repository.TeamsRepository
import org.evlazo.academy.domain.repository.UserRepository
import org.evlazo.academy.presentation._common.data.LocalConstantManager
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepositoryImpl
import org.evlazo.academy.presentation.teams.SectionManager
import org.evlazo.academy.presentation.teams.TeamManager

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Bound as the concrete AuthManagerImpl rather than an interface, so LoginModule's providers
     * and any other consumer must request AuthManagerImpl itself. Its AuthorizationService comes
     * from LoginModule, and because both are singletons every caller shares one service.
     */
    @Provides
    @Singleton
    fun provideAuthManager(
        @ApplicationContext context: Context,
        service: AuthorizationService,
        errorHandler: ErrorHandler
    ): AuthManagerImpl {
        return AuthManagerImpl(context, service, errorHandler)
    }

    /**
     * The application context is injected so this long-lived store holds no Activity; within this
     * module, UserRepository is its consumer.
     */
    @Provides
    @Singleton
    fun provideLocalDataStore(@ApplicationContext context: Context): LocalDataStore =
        LocalDataStore(context)

    @Provides
    @Singleton
    fun provideHomeDataStore(@ApplicationContext context: Context): HomeDataStore {
        return HomeDataStore(context)
    }

    /**
     * Returned as the HomeRepository interface, so injection sites must ask for HomeRepository; a
     * request for HomeRepositoryImpl would not match this binding.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(homeDataStore: HomeDataStore): HomeRepository {
        return HomeRepositoryImpl(homeDataStore)
    }

    /**
     * Unscoped, so Dagger calls this on every request, but Android keeps one SharedPreferences
     * object per file name in a process, so CacheManager and CacheRepository still read and write
     * the same app_prefs data.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Singleton wrapper around the app_prefs preferences; CacheRepository receives this same
     * instance alongside the raw preferences.
     */
    @Provides
    @Singleton
    fun provideCacheManager(sharedPreferences: SharedPreferences): CacheManager {
        return CacheManager(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideLocalConstantManager(@ApplicationContext context: Context): LocalConstantManager {
        return LocalConstantManager(context)
    }

    /**
     * Dagger resolves provider parameters by type, so their order here is free, but the
     * constructor call below is positional and follows UserRepositoryImpl's own order, which
     * differs from this parameter list (apiClient first, networkHandler fourth).
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        userProfileDao: UserProfileDao,
        localDataStore: LocalDataStore,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): UserRepository {
        return UserRepositoryImpl(
            apiClient,
            localDataStore,
            userProfileDao,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * Collects the preferences, CacheManager and DAOs supplied by DatabaseModule; those DAOs all
     * come from the one scoped AppDatabase, so this repository sees the same tables as
     * UserRepository and CourseRepository.
     */
    @Provides
    @Singleton
    fun provideCacheRepository(
        sharedPreferences: SharedPreferences,
        cacheManager: CacheManager,
        courseDao: CourseDao,
        userDao: UserProfileDao,
        learnerSummaryDao: LearnerSummaryDao,
        awardsSummaryDao: AwardsSummaryDao,
        offlineCourseDetailDao: OfflineCourseDetailDao,
        courseDetailDao: CourseDetailDao,
        learningSpaceDao: DiscoverLearningSpaceItemDao,
        learningSpaceCourseSummaryDao: LearningSpaceCourseSummaryDao,
        courseOverviewDao: CourseOverviewDao
    ): CacheRepository {
        return CacheRepositoryImpl(
            sharedPreferences,
            cacheManager,
            courseDao,
            userDao,
            learnerSummaryDao,
            awardsSummaryDao,
            courseDetailDao,
            learningSpaceDao,
            learningSpaceCourseSummaryDao,
            courseOverviewDao
        )
    }

    /**
     * Binds CourseRepository despite the function name, since Dagger keys the binding on the
     * return type only. This is the only repository here given both WhoApiClient and
     * GatewayApiClient, plus DAOs for offline course detail, sequences and learner summaries.
     */
    @Provides
    @Singleton
    fun provideCourseStructureRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        apiGateway: GatewayApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        offlineCourseDetailDao: OfflineCourseDetailDao,
        courseDetailSequenceDao: CourseDetailSequenceDao,
        learnerSummaryDao: LearnerSummaryDao,
        errorHandler: ErrorHandler
    ): CourseRepository {
        // In this constructor the cookie manager is passed after the three DAOs, unlike the
        // five-argument repositories, where it follows authService directly.
        return CourseRepositoryImpl(
            apiClient,
            apiGateway,
            networkHandler,
            authService,
            offlineCourseDetailDao,
            courseDetailSequenceDao,
            learnerSummaryDao,
            cookieManager,
            errorHandler
        )
    }

    /**
     * First of six repositories built from the same five singletons, passed as apiClient,
     * networkHandler, authService, cookieManager, errorHandler; they all share one cookie manager
     * and one auth service.
     */
    @Provides
    @Singleton
    fun provideAchievementsRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): AchievementsRepository {
        return AchievementsRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * Binds TeamsRepository; the function name plays no part in injection.
     */
    @Provides
    @Singleton
    fun provideTeamStructureRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): TeamsRepository {
        return TeamsRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * Built with no arguments; as a singleton, the one TeamManager and anything it holds is shared
     * by every object that injects it.
     */
    @Provides
    @Singleton
    fun provideTeamManager(): TeamManager = TeamManager()

    /**
     * Gets only the application context; this provider does not hand it the app_prefs
     * SharedPreferences binding.
     */
    @Provides
    @Singleton
    fun providePreferencesManager(@ApplicationContext context: Context): PreferencesManager {
        return PreferencesManager(context)
    }

    /**
     * Like TeamManager, a no-argument singleton shared across all its injection sites.
     */
    @Provides
    @Singleton
    fun provideSectionManager(): SectionManager = SectionManager()

    @Provides
    @Singleton
    fun provideDiscussionsRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): DiscussionsRepository {
        return DiscussionsRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * The function shares its name with the FeedbackRepository type it returns; Kotlin allows
     * this, and Dagger only looks at the return type.
     */
    @Provides
    @Singleton
    fun FeedbackRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): FeedbackRepository {
        return FeedbackRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * Depends on the DownloadManager from DownloadModule, whose provider throws if the system
     * service is missing, so creating this binding can fail the same way.
     */
    @Provides
    @Singleton
    fun provideDownloadCredentialImpl(
        downloadManager: DownloadManager
    ): DownloadCredential {
        return DownloadCredentialImpl(downloadManager)
    }

    /**
     * Same five-input pattern as the other network repositories; the function name matches the
     * returned type and has no effect on binding.
     */
    @Provides
    @Singleton
    fun PartnerProfileRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): PartnerProfileRepository {
        return PartnerProfileRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }

    /**
     * ProgressRepository and its implementation live in a presentation package but are bound here
     * in the singleton scope like the data-layer repositories.
     */
    @Provides
    @Singleton
    fun ProgressRepository(
        networkHandler: NetworkHandler,
        apiClient: WhoApiClient,
        authService: AuthServiceImpl,
        cookieManager: ExchangeCookieManagerImpl,
        errorHandler: ErrorHandler
    ): ProgressRepository {
        return ProgressRepositoryImpl(
            apiClient,
            networkHandler,
            authService,
            cookieManager,
            errorHandler
        )
    }
}
