/*
 * Applies the same options as NavigateToStartDestination: pop through the start destination
 * inclusively, then launch single-top; the start id is read from the graph on each call.
 */
package org.evlazo.academy.presentation._app

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToStartSingleTop(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.apply {
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
            launchSingleTop = true
        }
    }
}
