/*
 * A no-argument callable that, in the given coroutine scope, points the shared sheet-type state at
 * the gender view and then shows the modal bottom sheet.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

/**
 * Opens the gender selection bottom sheet.
 */
internal class GenderSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<OnboardingBottomSheetType>,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The type is set before show() so the sheet opens with the gender content, not the
            // last view selected.
            bottomSheetType.value = OnboardingBottomSheetType.GENDER_BOTTOM_SHEET_VIEW
            onboardingBottomSheetState.show()
        }
    }
}
