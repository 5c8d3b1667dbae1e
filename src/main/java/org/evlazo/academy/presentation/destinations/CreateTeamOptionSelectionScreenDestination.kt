/*
 * Passes four values (data, title, subtitle and an Int icon) to the option selection screen used
 * while creating a team, and returns a String to the screen that opened it. invoke writes the
 * values as path segments in the order of the route template, arguments types each segment, and
 * the argsFrom overloads rebuild the NavArgs declared at the bottom of the object.
 * CreateTeamScreenDestination registers a String result recipient for this destination, so
 * whatever CreateTeamOptionSelectionScreen sends through resultNavigator arrives there.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.teams.create_team.composables.CreateTeamOptionSelectionScreen

object CreateTeamOptionSelectionScreenDestination : TypedDestination<CreateTeamOptionSelectionScreenDestination.NavArgs> {

    override fun invoke(navArgs: CreateTeamOptionSelectionScreenDestination.NavArgs): Direction = with(navArgs) {
        invoke(data, title, subtitle, icon)
    }

    /**
     * title and subtitle are adjacent strings in the route, so mixing up their order here or in
     * route would still compile and silently swap the values the screen receives; an icon of 7 is
     * written as the segment "7".
     */
    operator fun invoke(
        data: String,
        title: String,
        subtitle: String,
        icon: Int,
    ): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("data", data)}/${DestinationsStringNavType.serializeValue("title", title)}/${DestinationsStringNavType.serializeValue("subtitle", subtitle)}/${DestinationsIntNavType.serializeValue(icon)}"
        )
    }

    override val baseRoute = "create_team_option_selection_screen"

    override val route = "$baseRoute/{data}/{title}/{subtitle}/{icon}"

    /**
     * Types must match invoke: icon is read back as an Int and the other three as strings, and
     * none of them has a default value.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("data") {
                type = DestinationsStringNavType
            },
            navArgument("title") {
                type = DestinationsStringNavType
            },
            navArgument("subtitle") {
                type = DestinationsStringNavType
            },
            navArgument("icon") {
                type = DestinationsIntNavType
            }
        )

    @Composable
    override fun DestinationScope<CreateTeamOptionSelectionScreenDestination.NavArgs>.Content() {
        // Destructuring is positional, following the NavArgs constructor order rather than names,
        // so reordering the NavArgs properties would hand the wrong strings to the screen.
        val (data, title, subtitle, icon) = navArgs
        CreateTeamOptionSelectionScreen(
            data = data,
            title = title,
            subtitle = subtitle,
            icon = icon,
            resultNavigator = resultBackNavigator<String>(),
            navigator = destinationsNavigator
        )
    }

    /**
     * A missing segment has no fallback and throws a RuntimeException naming the argument.
     */
    override fun argsFrom(bundle: Bundle?): CreateTeamOptionSelectionScreenDestination.NavArgs {
        return CreateTeamOptionSelectionScreenDestination.NavArgs(
            data = DestinationsStringNavType.safeGet(bundle, "data")
                ?: throw RuntimeException("'data' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.safeGet(bundle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            subtitle = DestinationsStringNavType.safeGet(bundle, "subtitle")
                ?: throw RuntimeException("'subtitle' argument is mandatory, but was not present!"),
            icon = DestinationsIntNavType.safeGet(bundle, "icon")
                ?: throw RuntimeException("'icon' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Reads the same keys from a SavedStateHandle, the form a ViewModel receives; keys must stay
     * identical to those in route and arguments.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateTeamOptionSelectionScreenDestination.NavArgs {
        return CreateTeamOptionSelectionScreenDestination.NavArgs(
            data = DestinationsStringNavType.get(savedStateHandle, "data")
                ?: throw RuntimeException("'data' argument is mandatory, but was not present!"),
            title = DestinationsStringNavType.get(savedStateHandle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            subtitle = DestinationsStringNavType.get(savedStateHandle, "subtitle")
                ?: throw RuntimeException("'subtitle' argument is mandatory, but was not present!"),
            icon = DestinationsIntNavType.get(savedStateHandle, "icon")
                ?: throw RuntimeException("'icon' argument is mandatory, but was not present!"),
        )
    }

    /**
     * The screen takes these values as its own parameters, so the class is declared here.
     */
    data class NavArgs(
        val data: String,
        val title: String,
        val subtitle: String,
        val icon: Int,
    )
}
