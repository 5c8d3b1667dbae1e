/*
 * Defines an argument-free navigation destination whose route doubles as its base route. Calling
 * invoke returns the object itself as the Direction, and Content shows the about screen with the
 * scope's navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.setting.about.AboutWHOAcademyScreen

object AboutWHOAcademyScreenDestination : DirectionDestination {
    override val route = "about_w_h_o_academy_screen"
    override val baseRoute = route

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
            AboutWHOAcademyScreen(navigator = destinationsNavigator)
    }
}
