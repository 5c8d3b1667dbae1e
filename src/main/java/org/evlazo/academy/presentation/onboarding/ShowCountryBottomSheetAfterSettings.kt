/*
 * Opens the onboarding bottom sheet with country content after a pause, for use once control comes
 * back from settings.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showCountryBottomSheetAfterSettings(
    bottomSheetType: MutableState<OnboardingBottomSheetType>,
    onboardingBottomSheetState: ModalBottomSheetState
) {
    // Waits 1000 ms before touching the sheet. The delay suspends the caller's coroutine and does
    // not block the thread.
    delay(1000)
    bottomSheetType.value = OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    onboardingBottomSheetState.show()
}
