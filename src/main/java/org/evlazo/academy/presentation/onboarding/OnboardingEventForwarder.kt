/*
 * Passes each onboarding event unchanged to the view model's onEvent, so it can be handed over
 * wherever an event lambda is expected.
 */
package org.evlazo.academy.presentation.onboarding

/**
 * Dispatches [OnboardingContract.Event]s to [OnboardingViewModel].
 */
internal class OnboardingEventForwarder(
    private val onboardingViewModel: OnboardingViewModel
) : (OnboardingContract.Event) -> Unit {
    override fun invoke(event: OnboardingContract.Event) {
        onboardingViewModel.onEvent(event)
    }
}
