/*
 * Application class that builds WorkManager with Hilt's worker factory, creates the download
 * notification channel and plants a Timber tree. Hilt injects workerFactory during
 * super.onCreate(), so the configuration is built only after that call. WorkManager is initialized
 * manually with the same config that workManagerConfiguration later returns. With
 * shouldEnableReleaseLogging set to false, CrashReportingTree is the tree that gets planted.
 */
package org.evlazo.academy.presentation._common

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.evlazo.academy.presentation.course.vle.offline.createDownloadNotificationChannel
import timber.log.Timber

@HiltAndroidApp(Application::class)
class WhoApplication : Hilt_WhoApplication(), Configuration.Provider {

    private val shouldEnableReleaseLogging = false

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        config = Configuration.Builder().setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG).build()
        WorkManager.initialize(this, config)
        createDownloadNotificationChannel(this)

        Timber.plant(if (shouldEnableReleaseLogging) ReleaseTree() else CrashReportingTree())
    }

    private class CrashReportingTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only warnings and errors that carry a Throwable reach Crashlytics; the message text
            // and all other priorities are dropped.
            if (priority == Log.ERROR || priority == Log.WARN) {
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }


    class ReleaseTree : Timber.Tree() {
        @SuppressLint("ConsoleError")
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // Each priority from VERBOSE through ERROR is printed to standard output as the bare
            // message, without the tag or the throwable.
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO || priority == Log.WARN || priority == Log.ERROR) {
                println(message)
            }
        }
    }

    /**
     * Reads the lateinit config, so accessing this before onCreate has set it throws
     * UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration get() = config

    private lateinit var config: Configuration

}
