/*
 * Builds navigation options that pop the back stack back to the onboarding destination.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.OnboardingScreenDestination

object NavigateToOnboardingPopInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(OnboardingScreenDestination.route){
            // Inclusive means the onboarding entry itself is also popped, so it leaves the stack.
            this.inclusive = true
        }
    }
}
