/*
 * Passes a picked experience constant to the onboarding view model as an UpdateExperience event,
 * then hides the bottom sheet through the given scope.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.ConstantModel

internal class ExperienceSelected(
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : (ConstantModel) -> Unit {
    override fun invoke(constantModel: ConstantModel) {
        onboardingViewModel.onEvent(
            OnboardingContract.Event.UpdateExperience(
                constantModel
            )
        )
        // The event above is sent synchronously, and only the suspending hide call is put in a
        // coroutine.
        scope.launch {
            onboardingBottomSheetState.hide()
        }
    }
}
