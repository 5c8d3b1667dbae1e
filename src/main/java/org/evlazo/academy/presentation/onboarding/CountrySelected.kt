/*
 * Closes the bottom sheet, then passes the picked country's id and name to the onboarding view
 * model as an UpdateSelectedCountry event.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.CountryModel

internal class CountrySelected(
    private val scope: CoroutineScope,
    private val onboardingBottomSheetState: ModalBottomSheetState,
    private val onboardingViewModel: OnboardingViewModel
) : (CountryModel) -> Unit {
    override fun invoke(selectedCountry: CountryModel) {
        scope.launch {
            onboardingBottomSheetState.hide()
            // Runs only after the suspending hide returns, so the event comes after the sheet has
            // closed, the reverse of the affiliation order.
            onboardingViewModel.onEvent(
                OnboardingContract.Event.UpdateSelectedCountry(
                    selectedCountry.id,
                    selectedCountry.name
                )
            )
        }
    }
}
