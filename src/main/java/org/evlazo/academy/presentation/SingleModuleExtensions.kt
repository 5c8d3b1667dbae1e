package org.evlazo.academy.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.evlazo.academy.presentation.destinations.TypedDestination

/**
 * Unchecked cast: it throws ClassCastException if a route's start destination is not a
 * TypedDestination.
 */
val Route.startAppDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

/**
 * It will return correct destination instance for type-strong arguments access
 *
 * Extracts destination spec from [NavBackStackEntry].
 */
fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    // Throws ClassCastException if the entry's destination is not a TypedDestination.
    return destination() as TypedDestination<*>
}

/**
 * Returns a flow of [TypedDestination] for each destination that this [NavController]
 * navigates to.
 */
fun NavController.getAppCurrentDestinationFlow(): Flow<TypedDestination<*>> {
    // Each emitted destination is cast, so a non-TypedDestination makes the collecting coroutine
    // fail with ClassCastException.
    return currentDestinationFlow.map { it as TypedDestination<*> }
}


/**
 * A [Composable] that instantiates a [State] holding the current [TypedDestination]. The value
 * of the [State] changes every time this [NavController] navigates to a different destination.
 * @return the State holding the current destination
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The State holds null until the flow emits its first destination, so callers must handle null
    // on the first composition.
    return getAppCurrentDestinationFlow().collectAsState(null)
}

/**
 * Same result as startAppDestination, kept under the older name so existing callers still compile.
 */
@Deprecated("Api will be removed! Use `startAppDestination` instead.", ReplaceWith("startAppDestination"))
val Route.startDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination()")
)
/**
 * Delegates to the parameterless appDestination(), so it never consults NavGraphs.root.
 */
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()

/**
 * It will return correct destination instance for type-strong arguments access
 *
 * @see org.evlazo.academy.presentation.appDestination
 */
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination")
)
fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    // Unlike appDestination(), the lookup here is scoped to navGraph, which defaults to
    // NavGraphs.root.
    return destination(navGraph) as TypedDestination<*>
}

/**
 * It will return correct destination instance for type-strong arguments access
 *
 * Extracts destination spec from [NavBackStackEntry] using [navGraph] as the top level graph.
 */
@Deprecated(
    "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination")
)
fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    // Same lookup as navDestination(navGraph). The cast throws if the resolved destination is not
    // a TypedDestination.
    return destination(navGraph) as TypedDestination<*>
}
