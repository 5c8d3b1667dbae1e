/*
 * Sets Firebase Remote Config to a one-hour minimum fetch interval on construction, and
 * fetchRemoteConfig fetches and activates values, then sends the enableWalkThrough and
 * enableDownloads flags to the optional view model as one EnableFeatures event. The result arrives
 * through a Task listener, so the suspend call returns once the listener is attached, before the
 * values are applied.
 */
package org.evlazo.academy.presentation.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import timber.log.Timber

class RemoteConfigManager(
    private val remoteConfig: FirebaseRemoteConfig,
    val mainActivityViewModel: MainActivityViewModel?,
) {

    private val configSettings = remoteConfigSettings {
        // 3600 seconds is one hour; fetches inside that window are served from cached values.
        minimumFetchIntervalInSeconds = 3600
    }

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    suspend fun fetchRemoteConfig() {
        withContext(Dispatchers.IO) {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val enableWalkThrough = remoteConfig.getBoolean("enableWalkThrough")
                        val enableDownloads = remoteConfig.getBoolean("enableDownloads")
                        // With a null view model the flags are read but go nowhere.
                        mainActivityViewModel?.onEvent(
                            MainActivityContract.MainActivityEvents.EnableFeatures(
                                enableWalkThrough, enableDownloads
                            )
                        )
                    } else {
                        // Failures are logged, and no event is sent.
                        Timber.e(task.exception, "Remote Config Fetch Exception")
                    }
                }
        }
    }
}
