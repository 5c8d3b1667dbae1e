/*
 * Checks Google Play for an app update once this composable enters composition and, when an
 * immediate update is both available and allowed, starts Play's full-screen update flow. The
 * result launcher registered here receives the outcome of that flow and only logs whether it ended
 * with RESULT_OK. The launcher and the options must exist before the LaunchedEffect runs, because
 * the success listener passes both to startUpdateFlowForResult.
 */
package org.evlazo.academy.presentation._common

import android.app.Activity
import android.content.IntentSender
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

@Composable
fun InAppUpdateSetup() {
    val context = LocalContext.current
    val appUpdateManager = AppUpdateManagerFactory.create(context)
    // Launcher for the intent sender that Play returns; it is remembered across recompositions, so
    // the registration stays stable.
    val activityRegister = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) Timber.i("App Updated Successfully...")
            else Timber.i("Something went wrong updating...")
        }
    )

    val appUpdateOptions =
        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build()

    // Keyed on a constant, so the availability check runs once per entry into composition and not
    // on each recomposition.
    LaunchedEffect(true) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Only SendIntentException is caught here; it is logged, and the app goes on
                // running its current version.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, activityRegister, appUpdateOptions
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.i("Something went wrong during update...")
                }
            }
        }
    }
}
