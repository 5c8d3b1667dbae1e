/*
 * Nav options that pop everything up to and including the graph's start destination and launch
 * single-top, avoiding a duplicate copy on top.
 */
package org.evlazo.academy.presentation._app

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToStartDestination(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.apply {
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
            launchSingleTop = true
        }
    }
}
