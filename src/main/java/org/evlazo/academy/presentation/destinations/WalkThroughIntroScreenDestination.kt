/*
 * Registers the walk-through intro screen as a navigation destination without arguments and hands
 * it the shared MainActivityViewModel from the built dependencies together with the destination's
 * navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.walk_through.composables.WalkThroughIntroScreen

object WalkThroughIntroScreenDestination : DirectionDestination {
    override val route = "walk_through_intro_screen"
    /**
     * This matches route because no argument placeholders are appended.
     */
    override val baseRoute = "walk_through_intro_screen"

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // A MainActivityViewModel must already be among the built dependencies for this lookup to
        // succeed.
        val mainActivityViewModel: MainActivityViewModel =
            buildDependencies().require<MainActivityViewModel>()
        WalkThroughIntroScreen(mainActivityViewModel, destinationsNavigator)
    }
}
