package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

/**
 * Switches the bottom sheet to the affiliation view and shows it.
 */
internal suspend fun showAffiliationBottomSheet(
    bottomSheetType: MutableState<OnboardingBottomSheetType>,
    onboardingBottomSheetState: ModalBottomSheetState
) {
    // This must run in a coroutine, and setting the type first makes the sheet open on affiliation
    // content.
    bottomSheetType.value = OnboardingBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW
    onboardingBottomSheetState.show()
}
