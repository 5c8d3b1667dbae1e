/*
 * Wraps an event sender as a String callback that puts the given date-of-birth text into a SetDOB
 * event.
 */
package org.evlazo.academy.presentation.onboarding

internal class SetDobAction(
    private val onEventSent: (event: OnboardingContract.Event) -> Unit
) : (String) -> Unit {
    override fun invoke(dateOfBirthString: String) = onEventSent(OnboardingContract.Event.SetDOB(dateOfBirthString))
}
