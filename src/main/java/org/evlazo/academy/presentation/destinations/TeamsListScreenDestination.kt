/*
 * Routes to TeamsListScreen, carrying the course id, topic id, topic name and maximum team size as
 * four required path segments. invoke fills the route template, the argument list tells the
 * navigation library how to parse each segment, and argsFrom rebuilds TopicScreenNavArgs from a
 * Bundle or a SavedStateHandle. Content also connects the screen to results coming back from two
 * other destinations: a String from CreateTeamScreenDestination and a Boolean from
 * TeamDetailScreenDestination.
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
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.TopicScreenNavArgs
import org.evlazo.academy.presentation.teams.teams.TeamsListScreen

object TeamsListScreenDestination : TypedDestination<TopicScreenNavArgs> {

    override fun invoke(navArgs: TopicScreenNavArgs): Direction = with(navArgs) {
        // Positional call; its order must match both the operator's parameters and the route
        // segments, or values land in the wrong fields.
        invoke(courseId, topicId, topicName, maxTeamSize)
    }

    operator fun invoke(
        courseId: String,
        topicId: String,
        topicName: String,
        maxTeamSize: Int,
    ): Direction {
        // For courseId "c1", topicId "t1", topicName "Intro" and maxTeamSize 4, this yields
        // teams_list_screen/c1/t1/Intro/4.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("topicId", topicId)}/${DestinationsStringNavType.serializeValue("topicName", topicName)}/${DestinationsIntNavType.serializeValue(maxTeamSize)}"
        )
    }

    override val baseRoute = "teams_list_screen"

    override val route = "$baseRoute/{courseId}/{topicId}/{topicName}/{maxTeamSize}"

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
                // In TeamDetailScreenDestination, maxTeamSize is an optional query value that
                // defaults to 0; here it is a required path segment with no default.
                type = DestinationsIntNavType
            }
        )

    @Composable
    override fun DestinationScope<TopicScreenNavArgs>.Content() {
        // Each recipient's result type must match what the sender emits;
        // TeamDetailScreenDestination, for instance, hands its screen a Boolean back navigator.
        TeamsListScreen(
            navigator = destinationsNavigator,
            teamCreatedRecipient = resultRecipient<CreateTeamScreenDestination, String>(),
            teamUpdatedRecipient = resultRecipient<TeamDetailScreenDestination, Boolean>(),
        )
    }

    /**
     * Every value, maxTeamSize included, is mandatory; any missing key raises a RuntimeException
     * that names it.
     */
    override fun argsFrom(bundle: Bundle?): TopicScreenNavArgs {
        return TopicScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.safeGet(bundle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.safeGet(bundle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
            maxTeamSize = DestinationsIntNavType.safeGet(bundle, "maxTeamSize")
                ?: throw RuntimeException("'maxTeamSize' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same keys and failures as the Bundle overload, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TopicScreenNavArgs {
        return TopicScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.get(savedStateHandle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.get(savedStateHandle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
            maxTeamSize = DestinationsIntNavType.get(savedStateHandle, "maxTeamSize")
                ?: throw RuntimeException("'maxTeamSize' argument is mandatory, but was not present!"),
        )
    }
}
