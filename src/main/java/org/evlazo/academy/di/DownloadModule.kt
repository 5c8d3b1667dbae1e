/*
 * Supplies the system DownloadManager as one app-wide instance.
 */
package org.evlazo.academy.di

import android.app.DownloadManager
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DownloadModule {
    @Provides
    @Singleton
    fun provideDownloadManager(@ApplicationContext context: Context): DownloadManager {
        // getSystemService returns null when the service is unavailable; the !! turns that into a
        // NullPointerException when the first consumer is created.
        return context.getSystemService(DownloadManager::class.java)!!
    }
}
