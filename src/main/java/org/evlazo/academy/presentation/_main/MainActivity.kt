/*
 * Hosts the app's Compose UI and connects injected services and a Firebase Remote Config listener
 * to one activity-scoped view model. When a real-time config update includes the walkthrough key,
 * the fetched values are activated and the walkthrough and downloads flags are sent to the view
 * model as one EnableFeatures event. The Compose tree watches the auth service's log-out intent,
 * launches it for a result and restarts the task when it returns. Orientation changes are
 * forwarded to the same view model, and the network callback is released on destroy.
 */
package org.evlazo.academy.presentation._main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.evlazo.academy.core.designsystem.util.ProvideScreenConfiguration
import org.evlazo.academy.core.designsystem.util.ProvideWindowConfiguration
import org.evlazo.academy.data.auth.AuthServiceImpl
import org.evlazo.academy.data.network.util.ErrorHandler
import org.evlazo.academy.data.network.util.NetworkMonitor
import org.evlazo.academy.presentation._app.WhoApp
import org.evlazo.academy.presentation._common.InAppUpdateSetup
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.remote_config.RemoteConfigManager
import timber.log.Timber

/**
 * Hilt injects the lateinit fields during super.onCreate, so they must not be read before that
 * call.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Created on first access and kept across configuration changes, so the listener and WhoApp
     * share one instance.
     */
    val mainActivityViewModel: MainActivityViewModel by viewModels()

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var authService: AuthServiceImpl

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lazy delegate is read on the very next line, so the reference is built at once; the
        // value from get() is held in a strong local that the listener and the manager capture.
        val mainActivityViewModelWeakRef by lazy {
            WeakReference(mainActivityViewModel)
        }
        val mainViewModel = mainActivityViewModelWeakRef.get()
        val firebaseRemoteConfig = Firebase.remoteConfig
        val remoteConfigManagerWeakRef by lazy {
            WeakReference(RemoteConfigManager(firebaseRemoteConfig, mainViewModel))
        }
        val remoteConfigManager = remoteConfigManagerWeakRef.get()
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Activation runs only when enableWalkThrough is among the changed keys; an update
                // that changes only enableDownloads does not reach the view model here.
                if (configUpdate.updatedKeys.contains("enableWalkThrough")) {
                    // Fetched values stay invisible to getBoolean until activate succeeds; after
                    // that both flags are read, so the event always carries the current value of
                    // each, even if only one changed.
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                        if (it.isSuccessful) {
                            var propertyEnableWalkThrough =
                                firebaseRemoteConfig.getBoolean("enableWalkThrough")
                            var propertyEnableDownloads =
                                firebaseRemoteConfig.getBoolean("enableDownloads")
                            // A cleared reference yields null and the event is simply skipped.
                            mainViewModel?.onEvent(
                                MainActivityContract.MainActivityEvents.EnableFeatures(
                                    propertyEnableWalkThrough,
                                    propertyEnableDownloads
                                )
                            )
                        } else {
                            Timber.e(it.exception, "Remote Config Activate Exception")
                        }
                    }
                }

            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(error, "Remote Config Update Exception")
            }
        })
        setContent {
            WHOAcademyTheme {
                ProvideWindowConfiguration(window = window) {
                    ProvideScreenConfiguration {
                        // The callback ignores the result code and data and restarts on any return
                        // from the launched screen.
                        val restartResultLauncher =
                            org.evlazo.academy.util.extensions.registerForActivityResult(
                                ActivityResultContracts.StartActivityForResult()
                            ) { restart() }

                        val logOutIntent by authService.logOutIntent.collectAsState()
                        // Each non-null intent is launched once and then reset, so a later
                        // recomposition does not launch it again.
                        logOutIntent?.let {
                            restartResultLauncher.launch(it)
                            authService.resetLogOutIntent()
                        }

                        InAppUpdateSetup()

                        WhoApp(
                            errorHandler = errorHandler,
                            mainActivityViewModel = mainActivityViewModel,
                            manager = remoteConfigManager,
                            networkMonitor = networkMonitor
                        )
                    }
                }
            }
        }
        enableEdgeToEdge()
    }

    /**
     * True makes the window resize for the soft keyboard; false pans the content instead.
     */
    private fun setSoftInputModeAdjustResize(shouldResize: Boolean) {
        if (shouldResize) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    /**
     * A fresh MainActivity is started first, then finishAffinity closes this activity and those
     * below it in the task that share its affinity, leaving only the new instance.
     */
    private fun restart() {
        startActivity(
            Intent(
                this@MainActivity,
                MainActivity::class.java
            )
        )
        finishAffinity()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sends true for landscape; portrait and undefined orientations both send false.
        mainActivityViewModel.onEvent(
            MainActivityContract.MainActivityEvents.IsDeviceInLandScape(
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated, so the callback is released on every
        // instance teardown.
        networkMonitor.unregisterNetworkCallback()
    }
}
