/*
 * Wraps a lambda that opens settings as a no-argument function object that just calls it.
 */
package org.evlazo.academy.presentation.onboarding

internal class LaunchSettingsAction(
    private val launchSettings: () -> Unit
) : () -> Unit {
    override fun invoke() = launchSettings()
}
