/*
 * Defines the splash screen's contract: a State holding a loading flag, and sealed navigation
 * effects naming three destinations.
 */
package org.evlazo.academy.presentation.splashscreen

import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation._base.ViewState

class SplashscreenContract {
    data class State(
        val isLoading: Boolean = false
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        /**
         * Because Navigation is sealed, a when over it can cover all three destinations without an
         * else branch.
         */
        sealed class Navigation : Effect() {
            data object NavigateToHome : Navigation()
            data object NavigateToStartLearning : Navigation()
            data object NavigateToOnboarding : Navigation()
        }
    }
}
