/*
 * Routes to TeamTopicMembersScreen using a course id and a team id, both required path segments.
 * invoke builds the concrete route, the template and argument list let the navigation library
 * parse it, and argsFrom rebuilds TeamMembershipScreenNavArgs from a Bundle or a SavedStateHandle.
 * All of these rely on the key names courseId and teamId.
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
import org.evlazo.academy.presentation._navigation.TeamMembershipScreenNavArgs
import org.evlazo.academy.presentation.teams.members.TeamTopicMembersScreen

object TeamTopicMembersScreenDestination : TypedDestination<TeamMembershipScreenNavArgs> {

    override fun invoke(navArgs: TeamMembershipScreenNavArgs): Direction = with(navArgs) {
        // The order courseId, teamId must match the operator's parameters and the route segments.
        invoke(courseId, teamId)
    }

    operator fun invoke(
        courseId: String,
        teamId: String,
    ): Direction {
        // For courseId "c1" and teamId "tm9", this yields team_topic_members_screen/c1/tm9.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("teamId", teamId)}"
        )
    }

    override val baseRoute = "team_topic_members_screen"

    override val route = "$baseRoute/{courseId}/{teamId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("teamId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamMembershipScreenNavArgs>.Content() {
        // The screen receives only the navigator; nothing is returned to the caller through this
        // destination.
        TeamTopicMembersScreen(navigator = destinationsNavigator)
    }

    /**
     * Both values are mandatory; a missing key raises a RuntimeException that names it.
     */
    override fun argsFrom(bundle: Bundle?): TeamMembershipScreenNavArgs {
        return TeamMembershipScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            teamId = DestinationsStringNavType.safeGet(bundle, "teamId")
                ?: throw RuntimeException("'teamId' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same keys and failure behaviour as the Bundle overload, so change both together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamMembershipScreenNavArgs {
        return TeamMembershipScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            teamId = DestinationsStringNavType.get(savedStateHandle, "teamId")
                ?: throw RuntimeException("'teamId' argument is mandatory, but was not present!"),
        )
    }
}
