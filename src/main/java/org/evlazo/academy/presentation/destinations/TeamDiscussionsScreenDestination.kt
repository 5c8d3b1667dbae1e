/*
 * Routes to the team discussions list with a course id and a topic id carried as two required path
 * segments. invoke turns the typed args into a route, the template and argument list let the
 * navigation library parse it back, and argsFrom rebuilds the args from a Bundle or a
 * SavedStateHandle. All of these rely on the same two key names.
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
import org.evlazo.academy.presentation._navigation.TeamDiscussionsScreenNavArgs
import org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsScreen

object TeamDiscussionsScreenDestination : TypedDestination<TeamDiscussionsScreenNavArgs> {

    override fun invoke(navArgs: TeamDiscussionsScreenNavArgs): Direction = with(navArgs) {
        // The order courseId, topicId matches both the operator's parameters and the route.
        invoke(courseId, topicId)
    }

    operator fun invoke(
        courseId: String,
        topicId: String,
    ): Direction {
        // For courseId "c1" and topicId "t1", this yields team_discussions_screen/c1/t1.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("topicId", topicId)}"
        )
    }

    override val baseRoute = "team_discussions_screen"

    override val route = "$baseRoute/{courseId}/{topicId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("topicId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamDiscussionsScreenNavArgs>.Content() {
        // The screen receives only the navigator; no result is passed back or received here.
        TeamDiscussionsScreen(navigator = destinationsNavigator)
    }

    /**
     * Neither value has a default, so a missing key throws a RuntimeException that names it.
     */
    override fun argsFrom(bundle: Bundle?): TeamDiscussionsScreenNavArgs {
        return TeamDiscussionsScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.safeGet(bundle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same keys and failure behaviour as the Bundle overload, read from a
     * SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamDiscussionsScreenNavArgs {
        return TeamDiscussionsScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.get(savedStateHandle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
        )
    }
}
