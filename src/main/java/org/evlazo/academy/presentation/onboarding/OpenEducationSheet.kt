/*
 * A no-argument click handler that opens the onboarding bottom sheet with education content, but
 * only when the view model already holds education entries.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

class OpenEducationSheet(
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<OnboardingBottomSheetType>,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        // The list is read from the current view state each time the handler is invoked; when it
        // is empty, nothing happens.
        if (onboardingViewModel.viewState.value.educationList.isNotEmpty()) {
            scope.launch {
                // The content type is set before show(), and show() suspends, so the work runs in
                // the launched coroutine.
                bottomSheetType.value = OnboardingBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW
                onboardingBottomSheetState.show()
            }
        }
    }
}
