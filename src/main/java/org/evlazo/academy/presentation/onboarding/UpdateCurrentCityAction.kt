/*
 * Wraps an event sender as a String callback that sends the given city name as an
 * UpdateCurrentCity event.
 */
package org.evlazo.academy.presentation.onboarding

internal class UpdateCurrentCityAction(
    private val onEventSent: (event: OnboardingContract.Event) -> Unit
) : (String) -> Unit {
    override fun invoke(cityName: String) = onEventSent(
        OnboardingContract.Event.UpdateCurrentCity(
            cityName
        )
    )
}
