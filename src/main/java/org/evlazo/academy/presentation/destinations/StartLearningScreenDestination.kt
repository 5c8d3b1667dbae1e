/*
 * Registers the start-learning screen as a navigation destination without arguments; its content
 * takes the shared MainActivityViewModel from the built dependencies and passes it, with the
 * destination's navigator, to the screen.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.signup.StartLearningScreen

object StartLearningScreenDestination : DirectionDestination {
    override val route = "start_learning_screen"
    /**
     * Both routes match because no argument placeholders follow the base route.
     */
    override val baseRoute = "start_learning_screen"

    /**
     * Invoking the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val mainActivityViewModel: MainActivityViewModel =
            buildDependencies().require<MainActivityViewModel>()
        // The screen's first parameter keeps its default value
        StartLearningScreen(
            mainActivityViewModel = mainActivityViewModel,
            navigator = destinationsNavigator
        )
    }
}
