/*
 * Maps the team detail screen to and from a route string: invoke turns typed args into a route,
 * the route template and argument list tell the navigation library how to parse it back, and
 * argsFrom rebuilds the typed args from a Bundle or a SavedStateHandle. Four string values travel
 * as path segments, while maxTeamSize is an optional query parameter that defaults to 0. The
 * placeholder names in route, the navArgument names and the keys read in both argsFrom overloads
 * must stay identical, or values are lost or parsing throws. The screen also sends a Boolean
 * result back to whoever opened it.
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
import org.evlazo.academy.presentation._navigation.TeamDetailScreenNavArgs
import org.evlazo.academy.presentation.teams.topics.TeamDetailScreen

object TeamDetailScreenDestination : TypedDestination<TeamDetailScreenNavArgs> {

    override fun invoke(navArgs: TeamDetailScreenNavArgs): Direction = with(navArgs) {
        // Arguments are passed by position, so this order must match the operator's parameter
        // order. Note that maxTeamSize comes before teamId here, even though the route puts teamId
        // last.
        invoke(courseId, topicId, topicName, maxTeamSize, teamId)
    }

    operator fun invoke(
        courseId: String,
        topicId: String,
        topicName: String,
        maxTeamSize: Int = 0,
        teamId: String,
    ): Direction {
        // Fills the template in the same order as route. For example, courseId "c1", topicId "t1",
        // topicName "Intro", teamId "tm9" and maxTeamSize 4 give
        // team_detail_screen/c1/t1/Intro/tm9?maxTeamSize=4.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("topicId", topicId)}/${DestinationsStringNavType.serializeValue("topicName", topicName)}/${DestinationsStringNavType.serializeValue("teamId", teamId)}?maxTeamSize=${DestinationsIntNavType.serializeValue(maxTeamSize)}"
        )
    }

    override val baseRoute = "team_detail_screen"

    override val route = "$baseRoute/{courseId}/{topicId}/{topicName}/{teamId}?maxTeamSize={maxTeamSize}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("topicId") {
                type = DestinationsStringNavType
            },
            navArgument("topicName") {
                type = DestinationsStringNavType
            },
            navArgument("maxTeamSize") {
                type = DestinationsIntNavType
                // Matches the 0 used by the invoke default and by both argsFrom overloads, so a
                // route without the query part still parses.
                defaultValue = 0
            },
            navArgument("teamId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamDetailScreenNavArgs>.Content() {
        // TeamsListScreenDestination picks up the Boolean back-result sent from this screen
        // through its teamUpdatedRecipient.
        TeamDetailScreen(
            navigator = destinationsNavigator,
            shouldUpdateTeams = resultBackNavigator<Boolean>()
        )
    }

    /**
     * Each required string missing from the bundle raises a RuntimeException that names it; only
     * maxTeamSize falls back, to 0, and the SavedStateHandle overload below behaves the same way.
     */
    override fun argsFrom(bundle: Bundle?): TeamDetailScreenNavArgs {
        return TeamDetailScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.safeGet(bundle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.safeGet(bundle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
            maxTeamSize = DestinationsIntNavType.safeGet(bundle, "maxTeamSize") ?: 0,
            teamId = DestinationsStringNavType.safeGet(bundle, "teamId")
                ?: throw RuntimeException("'teamId' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamDetailScreenNavArgs {
        return TeamDetailScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.get(savedStateHandle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.get(savedStateHandle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
            maxTeamSize = DestinationsIntNavType.get(savedStateHandle, "maxTeamSize") ?: 0,
            teamId = DestinationsStringNavType.get(savedStateHandle, "teamId")
                ?: throw RuntimeException("'teamId' argument is mandatory, but was not present!"),
        )
    }
}
