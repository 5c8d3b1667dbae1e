/*
 * A no-argument function object whose invocation does nothing.
 */
package org.evlazo.academy.presentation.onboarding

internal object OnboardingButtonPreviewAction : () -> Unit {
    override fun invoke() {
    }
}
