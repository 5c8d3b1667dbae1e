/*
 * Sends a picked education constant to the onboarding view model as an UpdateEducation event, then
 * hides the bottom sheet from the given scope.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.ConstantModel

internal class EducationSelected(
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : (ConstantModel) -> Unit {
    override fun invoke(constantModel: ConstantModel) {
        onboardingViewModel.onEvent(
            OnboardingContract.Event.UpdateEducation(
                constantModel
            )
        )
        // hide is a suspend call, so it is launched here and the view model has the event before
        // the sheet closes.
        scope.launch {
            onboardingBottomSheetState.hide()
        }
    }
}
