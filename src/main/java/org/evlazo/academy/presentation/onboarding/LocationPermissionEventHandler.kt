/*
 * Passes each onboarding event it is invoked with straight to OnboardingViewModel.onEvent, so the
 * view model can be handed out as a plain event callback.
 */
package org.evlazo.academy.presentation.onboarding

internal class LocationPermissionEventHandler(
    private val onboardingViewModel: OnboardingViewModel
) : (OnboardingContract.Event) -> Unit {
    override fun invoke(event: OnboardingContract.Event) {
        onboardingViewModel.onEvent(event)
    }
}
