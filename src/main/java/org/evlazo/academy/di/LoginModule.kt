/*
 * Builds the singleton login objects: the AppAuth AuthorizationService, then a cookie manager and
 * an auth service that both take the AuthManagerImpl bound in DataModule, so they share one
 * AuthManagerImpl instance.
 */
package org.evlazo.academy.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.openid.appauth.AuthorizationService

import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.local.CheckUserLoggedInStatus
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl
import org.evlazo.academy.data.network.client.WhoApiClient

@Module
@InstallIn(SingletonComponent::class)
object LoginModule {

    /**
     * One AuthorizationService is reused by AuthManagerImpl for the whole process.
     */
    @Provides
    @Singleton
    fun provideAuthorizationService(@ApplicationContext context: Context): AuthorizationService {
        return AuthorizationService(context)
    }

    /**
     * Needs AuthManagerImpl and WhoApiClient; AuthServiceImpl below depends on this object, so
     * Dagger builds it before the auth service.
     */
    @Provides
    @Singleton
    fun provideExchangeCookieManager(
        authManager: AuthManagerImpl,
        apiClient: WhoApiClient
    ): ExchangeCookieManagerImpl {
        return ExchangeCookieManagerImpl(
            authManager,
            apiClient
        )
    }

    @Provides
    @Singleton
    fun provideAuthService(
        @ApplicationContext context: Context,
        authManager: AuthManagerImpl,
        exchangeCookieManager: ExchangeCookieManagerImpl
    ): AuthServiceImpl {
        return AuthServiceImpl(
            context, authManager, exchangeCookieManager
        )
    }

    /**
     * Needs only the application context, so it has no dependency on the other auth objects here.
     */
    @Provides
    @Singleton
    fun provideCheckUserLoggedInStatus(@ApplicationContext context: Context): CheckUserLoggedInStatus {
        return CheckUserLoggedInStatus(
            context
        )
    }
}
