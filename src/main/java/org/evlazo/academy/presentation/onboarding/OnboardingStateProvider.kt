/*
 * Supplies preview states for the onboarding screens. The first provider pairs each of the two
 * pages with its action button off and on. The second provider shows every page with default flags
 * for progress previews.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each page with its button disabled and enabled.
 */
class OnboardingStateProvider : PreviewParameterProvider<OnboardingContract.State> {
    /**
     * Four states in order: general page, then general page with Next enabled, then professional
     * page, then professional page with Save enabled.
     */
    override val values = sequenceOf(
        OnboardingContract.State(page = OnboardingPage.GeneralInformation),
        OnboardingContract.State(page = OnboardingPage.GeneralInformation, hasNextButtonEnable = true),
        OnboardingContract.State(page = OnboardingPage.ProfessionalInformation),
        OnboardingContract.State(page = OnboardingPage.ProfessionalInformation, hasSaveButtonEnable = true),
    )
}

/**
 * Yields one state per OnboardingPage entry, in declaration order, with every other field left at
 * its default.
 */
class OnboardingProgressStateProvider : PreviewParameterProvider<OnboardingContract.State> {
    override val values = OnboardingPage.entries.asSequence().map { OnboardingContract.State(page = it) }
}
