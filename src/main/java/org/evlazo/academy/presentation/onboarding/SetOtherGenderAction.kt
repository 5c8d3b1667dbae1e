/*
 * Wraps an event sender as a String callback that sends the given text as a SetOtherGender event.
 */
package org.evlazo.academy.presentation.onboarding

internal class SetOtherGenderAction(
    private val onEventSent: (event: OnboardingContract.Event) -> Unit
) : (String) -> Unit {
    override fun invoke(gender: String) = onEventSent(OnboardingContract.Event.SetOtherGender(gender))
}
