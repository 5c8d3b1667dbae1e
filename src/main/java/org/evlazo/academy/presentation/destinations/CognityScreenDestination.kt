/*
 * Binds a fixed route with no arguments to the Cognity screen and hands it the scope's navigator;
 * calling the object returns itself as the direction to navigate to.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.cognity.presentation.CognityScreen

object CognityScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "cognity_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CognityScreen(navigator = destinationsNavigator)
    }
}
