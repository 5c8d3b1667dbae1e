/*
 * Wraps a lambda that shows the country view as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowCountryViewAction(
    private val showCountryView: () -> Unit
) : () -> Unit {
    override fun invoke() = showCountryView()
}
