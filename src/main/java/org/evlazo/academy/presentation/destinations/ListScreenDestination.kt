/*
 * Opens a generic list screen whose five inputs (key, title, data, previousData and a
 * multiple-selection flag) are all optional query arguments, and returns the chosen value to the
 * caller as a String. The same defaults, empty strings and false, are written in four places: the
 * invoke parameters, the arguments list, the argsFrom fallbacks and the NavArgs constructor. They
 * have to stay equal so that a value means the same whichever path produced it.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._common.ListScreen

object ListScreenDestination : TypedDestination<ListScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(key, title, data, previousData, isMultipleSelectionEnabled)
    }

    /**
     * Every value goes after "?" or "&", so each one is a query argument; calling invoke with no
     * arguments still yields a complete route carrying all five defaults.
     */
    operator fun invoke(
        key: String = "",
        title: String = "",
        data: String = "",
        previousData: String = "",
        isMultipleSelectionEnabled: Boolean = false
    ): Direction = Direction(
        baseRoute +
            "?key=${DestinationsStringNavType.serializeValue("key", key)}" +
            "&title=${DestinationsStringNavType.serializeValue("title", title)}" +
            "&data=${DestinationsStringNavType.serializeValue("data", data)}" +
            "&previousData=${DestinationsStringNavType.serializeValue("previousData", previousData)}" +
            "&isMultipleSelectionEnabled=${DestinationsBooleanNavType.serializeValue(isMultipleSelectionEnabled)}"
    )

    override val baseRoute = "list_screen"

    override val route =
        "$baseRoute?key={key}&title={title}&data={data}&previousData={previousData}&isMultipleSelectionEnabled={isMultipleSelectionEnabled}"

    /**
     * defaultValue lets navigation resolve a route that leaves out a query argument, so these
     * values decide what the screen sees when a route omits one.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("key") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("title") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("data") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("previousData") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("isMultipleSelectionEnabled") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs constructor order, so moving one of its four string
        // properties would pass the wrong string to the screen without a compile error.
        val (key, title, data, previousData, isMultipleSelectionEnabled) = navArgs
        // Unlike the other destinations, this one hands the screen a navController rather than
        // destinationsNavigator; the result it sends through resultNavigator is a String.
        ListScreen(
            navController = navController,
            key = key,
            title = title,
            data = data,
            previousData = previousData,
            isMultipleSelectionEnabled = isMultipleSelectionEnabled,
            resultNavigator = resultBackNavigator<String>()
        )
    }

    /**
     * Absent values fall back to the defaults here instead of throwing, unlike destinations built
     * on path arguments.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        key = DestinationsStringNavType.safeGet(bundle, "key") ?: "",
        title = DestinationsStringNavType.safeGet(bundle, "title") ?: "",
        data = DestinationsStringNavType.safeGet(bundle, "data") ?: "",
        previousData = DestinationsStringNavType.safeGet(bundle, "previousData") ?: "",
        isMultipleSelectionEnabled = DestinationsBooleanNavType.safeGet(bundle, "isMultipleSelectionEnabled") ?: false
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        key = DestinationsStringNavType.get(savedStateHandle, "key") ?: "",
        title = DestinationsStringNavType.get(savedStateHandle, "title") ?: "",
        data = DestinationsStringNavType.get(savedStateHandle, "data") ?: "",
        previousData = DestinationsStringNavType.get(savedStateHandle, "previousData") ?: "",
        isMultipleSelectionEnabled = DestinationsBooleanNavType.get(savedStateHandle, "isMultipleSelectionEnabled") ?: false
    )

    data class NavArgs(
        val key: String = "",
        val title: String = "",
        val data: String = "",
        val previousData: String = "",
        val isMultipleSelectionEnabled: Boolean = false
    )
}
