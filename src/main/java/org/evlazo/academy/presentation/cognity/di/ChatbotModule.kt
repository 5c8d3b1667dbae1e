/*
 * A Hilt module in the app-wide singleton component that builds one ChatbotManager from the
 * application context and AuthManagerImpl. Every injection point therefore shares the same manager
 * for the life of the app.
 */
package org.evlazo.academy.presentation.cognity.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager

@Module
@InstallIn(SingletonComponent::class)
object ChatbotModule {

    @Provides
    @Singleton
    fun provideChatbotWebsocket(
        @ApplicationContext context: Context,
        authManager: AuthManagerImpl
    ): ChatbotManager {
        return ChatbotManager(context, authManager)
    }
}
