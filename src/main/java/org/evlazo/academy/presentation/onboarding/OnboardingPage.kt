/*
 * Lists the onboarding steps in order, each with its one-based page position.
 */
package org.evlazo.academy.presentation.onboarding

enum class OnboardingPage(val position: Int) {
    GeneralInformation(1),
    ProfessionalInformation(2);
}
