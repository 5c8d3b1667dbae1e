/*
 * Declares the learning interest settings screen as a destination without arguments, whose route
 * is its base route.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestScreen

object LearningInterestScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "learning_interest_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Builds no dependency container and uses no result navigator; the screen receives only
        // the plain forward navigator.
        LearningInterestScreen(
            navigator = destinationsNavigator
        )
    }
}
