/*
 * Sends a picked affiliation to the onboarding view model as an UpdateAffiliation event, then
 * closes the bottom sheet in the given scope.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.ConstantModel

internal class AffiliationSelected(
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : (ConstantModel) -> Unit {
    override fun invoke(constantModel: ConstantModel) {
        onboardingViewModel.onEvent(
            OnboardingContract.Event.UpdateAffiliation(
                constantModel
            )
        )
        // hide suspends, so it needs a coroutine, and the event is already sent before the sheet
        // starts closing.
        scope.launch {
            onboardingBottomSheetState.hide()
        }
    }
}
