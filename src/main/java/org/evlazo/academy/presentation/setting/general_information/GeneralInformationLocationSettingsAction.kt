/*
 * A no-argument callback that closes the general information bottom sheet and opens the system
 * location settings screen. The caller supplies the coroutine scope, the activity result launcher
 * and the sheet state. Whatever comes back from the settings screen goes to the launcher's own
 * registered callback, not to this class.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GeneralInformationLocationSettingsAction(
    private val scope: CoroutineScope,
    private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val generalInformationBottomSheetState : ModalBottomSheetState
)  : () -> Unit {
    override fun invoke() {
        // Hiding suspends, so it runs in the scope, and the settings intent launches without
        // waiting for the sheet to finish closing.
        scope.launch {
            generalInformationBottomSheetState.hide()
        }
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        settingsLauncher.launch(intent)
    }
}
