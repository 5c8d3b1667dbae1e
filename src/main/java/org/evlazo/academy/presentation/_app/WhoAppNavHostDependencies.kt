/*
 * Registers the captured MainActivityViewModel on the Compose Destinations dependency container so
 * destinations can be given that same instance.
 */
package org.evlazo.academy.presentation._app

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency

import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class WhoAppNavHostDependencies(
    private val mainActivityViewModel: MainActivityViewModel
) {
    /**
     * The builder is passed as an argument, not used as a receiver, so callers invoke this with
     * this from inside the builder lambda.
     */
    @Composable
    operator fun invoke(destinationsNavHost: DependenciesContainerBuilder<*>) =
        destinationsNavHost.dependency(mainActivityViewModel)
}
