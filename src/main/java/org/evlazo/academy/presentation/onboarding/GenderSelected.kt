/*
 * Closes the bottom sheet, then sends the picked gender id to the onboarding view model as a
 * SetGender event.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GenderSelected(
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState,
    private val onboardingViewModel: OnboardingViewModel
) : (String) -> Unit {
    override fun invoke(genderId: String) {
        scope.launch {
            onboardingBottomSheetState.hide()
            // Sent only once the suspending hide has returned inside this coroutine.
            onboardingViewModel.onEvent(
                OnboardingContract.Event.SetGender(
                    genderId
                )
            )
        }
    }
}
