/*
 * Wraps a lambda that shows the gender view as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowGenderViewAction(
    private val showGenderView: () -> Unit
) : () -> Unit {
    override fun invoke() = showGenderView()
}
