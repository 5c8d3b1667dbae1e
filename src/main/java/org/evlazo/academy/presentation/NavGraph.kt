/*
 * Describes one navigation graph by its route, start route, destinations and nested graphs, and
 * indexes those destinations by route for lookup.
 */
package org.evlazo.academy.presentation

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import org.evlazo.academy.presentation.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once from the list at construction. For duplicate routes, associateBy keeps the last
     * destination.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
