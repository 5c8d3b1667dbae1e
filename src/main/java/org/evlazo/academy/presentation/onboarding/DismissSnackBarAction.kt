/*
 * Wraps an event sender as a no-argument callback that always sends the DismissSnackBar event.
 */
package org.evlazo.academy.presentation.onboarding

internal class DismissSnackBarAction(
    private val onEventSent: (event: OnboardingContract.Event) -> Unit
) : () -> Unit {
    override fun invoke() = onEventSent(OnboardingContract.Event.DismissSnackBar)
}
