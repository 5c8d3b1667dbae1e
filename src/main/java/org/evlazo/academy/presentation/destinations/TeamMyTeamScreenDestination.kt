/*
 * Opens TeamMyTeamScreen from a route keyed by one required course id, carried as the only path
 * segment. invoke, the route template, the argument list and both argsFrom overloads all depend on
 * the key courseId.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.TeamMyTeamNavArgs
import org.evlazo.academy.presentation.teams.topics.TeamMyTeamScreen

object TeamMyTeamScreenDestination : TypedDestination<TeamMyTeamNavArgs> {

    override fun invoke(navArgs: TeamMyTeamNavArgs): Direction = with(navArgs) {
        invoke(courseId)
    }

    operator fun invoke(
        courseId: String,
    ): Direction {
        // For courseId "c1", this yields team_my_team_screen/c1.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}"
        )
    }

    /**
     * Also serves as the prefix of route and of every Direction that invoke builds.
     */
    override val baseRoute = "team_my_team_screen"

    /**
     * The template has only a path placeholder and no default, so a route that lacks the course id
     * segment does not match this destination.
     */
    override val route = "$baseRoute/{courseId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamMyTeamNavArgs>.Content() {
        TeamMyTeamScreen(navigator = destinationsNavigator)
    }

    /**
     * An absent courseId raises a RuntimeException instead of falling back, both in this overload
     * and in the SavedStateHandle one below.
     */
    override fun argsFrom(bundle: Bundle?): TeamMyTeamNavArgs {
        return TeamMyTeamNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamMyTeamNavArgs {
        return TeamMyTeamNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }
}
