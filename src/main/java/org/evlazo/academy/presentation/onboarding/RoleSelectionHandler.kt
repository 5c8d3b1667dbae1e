/*
 * Receives the chosen role as a ConstantModel, sends it to the view model as an UpdateRole event
 * and then starts hiding the bottom sheet.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.ConstantModel

/**
 * Updates the selected role and hides the bottom sheet after selection.
 */
internal class RoleSelectionHandler(
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : (ConstantModel) -> Unit {
    override fun invoke(constantModel: ConstantModel) {
        onboardingViewModel.onEvent(OnboardingContract.Event.UpdateRole(constantModel))
        // The event is sent first and synchronously. The hide animation then runs in the given
        // scope.
        scope.launch { onboardingBottomSheetState.hide() }
    }
}
