/*
 * Handles the activity result from the settings screen by starting a coroutine in the given scope
 * that calls the shared helper with this action's sheet type and sheet state.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.activity.result.ActivityResult
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result of the location settings screen: the country sheet opens a second after returning.
 */
internal class SettingsLauncherAction(
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    private val generalInformationBottomSheetState: ModalBottomSheetState
) : (ActivityResult) -> Unit {
    /**
     * The ActivityResult is never read, so the country sheet is requested whatever result code the
     * settings screen returns.
     */
    override fun invoke(result: ActivityResult) {
        // Launching keeps the callback non-blocking, so it returns at once while the helper runs
        // in the scope.
        scope.launch {
            showCountryBottomSheetAfterDelay(bottomSheetType, generalInformationBottomSheetState)
        }
    }
}
