/*
 * Starts hiding the bottom sheet in a coroutine and, without waiting for that, launches the system
 * location source settings screen through the result launcher.
 */
package org.evlazo.academy.presentation.onboarding

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dismisses the bottom sheet and opens the system location settings screen.
 */
internal class OpenLocationSettingsAction(
    private val scope: CoroutineScope,
    private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch { onboardingBottomSheetState.hide() }
        // The result returns to whatever callback the launcher was registered with. Nothing here
        // inspects it.
        settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
