/*
 * Opens the onboarding bottom sheet with country content, with no check on any list; callers must
 * be in a coroutine.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

suspend fun showCountryBottomSheet(
    bottomSheetType: MutableState<OnboardingBottomSheetType>,
    bottomSheetState: ModalBottomSheetState
) {
    // The type is set first, so the sheet shows country content as it opens.
    bottomSheetType.value = OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    bottomSheetState.show()
}
