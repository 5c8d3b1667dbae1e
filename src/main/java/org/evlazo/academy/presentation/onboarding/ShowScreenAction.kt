/*
 * Wraps an event sender as a no-argument callback that always sends ShowScreen with true.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowScreenAction(
    private val onEventSent: (event: OnboardingContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() = onEventSent(OnboardingContract.Event.ShowScreen(true))
}
