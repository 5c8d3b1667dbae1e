/*
 * Declares the onboarding destination, which takes no arguments, and renders OnboardingScreen with
 * the activity view model and the navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.onboarding.OnboardingScreen

object OnboardingScreenDestination : DirectionDestination {
    override val baseRoute: String = "onboarding_screen"
    /**
     * The route has no argument placeholders, so it is the base route unchanged.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model comes from the navigation dependencies, so the screen shares it with the
        // other destinations that require it.
        OnboardingScreen(
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(),
            navigator = destinationsNavigator
        )
    }
}
