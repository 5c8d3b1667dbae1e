/*
 * Binds a fixed route with no arguments to the discovery list screen; each composition builds the
 * scope's dependency container and takes the main activity view model from it by type.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.discovery.DiscoveryListScreen

object DiscoveryListScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "discovery_list_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The container is built first so that the view model below can be looked up from it by
        // type.
        val dependencyContainer = buildDependencies()
        DiscoveryListScreen(
            mainActivityViewModel = dependencyContainer.require<MainActivityViewModel>(),
            navigator = destinationsNavigator
        )
    }
}
